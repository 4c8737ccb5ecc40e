// Stands in for kotlinx.coroutines' MutableStateFlow.
package unnamed

interface v86<T> {
    val value: T
}
