/*
 * Wraps an initial value in a new observable state holder.
 */
package unnamed

object CollectionChecks {
    @JvmStatic
    fun <T> mutableStateOf(initial: T): ObservableState<T> = ObservableState(initial)
}
