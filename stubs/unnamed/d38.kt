// Stands in for kotlinx.coroutines' ReadonlyStateFlow over a mutable state.
package unnamed

class d38(private val state: v86<*>) {
    val value: Any? get() = state.value
}
