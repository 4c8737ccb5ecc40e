// Stands in for the obfuscated kotlinx-coroutines state flow that MappedSource wraps: its current
// list and a collect that never returns.
package unnamed

interface ListSource {
    val list: List<Any>?

    suspend fun collect(collector: FlowCollector<Any>): Nothing
}
