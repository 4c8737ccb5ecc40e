// Stands in for the obfuscated kotlinx-coroutines collector of MappedSource: each value goes
// through transform together with the downstream collector.
package unnamed

class MappedCollector(
    private val transform: (Any?, FlowCollector<Any>) -> Any?,
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        transform(value, downstream)
    }
}
