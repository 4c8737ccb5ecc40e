/*
 * Wraps another ListSource, passing its list through unchanged and collecting upstream values
 * through a MappedCollector built from transform.
 */
package unnamed

internal class MappedSource(
    private val upstream: ListSource,
    private val transform: (Any?, FlowCollector<Any>) -> Any?) : ListSource {
    override val list: List<Any>?
        get() = upstream.list

    override suspend fun collect(collector: FlowCollector<Any>): Nothing {
        upstream.collect(MappedCollector(transform, collector))
    }
}
