// Stands in for the obfuscated collector of ScopedCollector, an inlined mapNotNull: it passes each
// value that is not null on to the collector downstream (the mapping it does with the context,
// the adapters and the holder is not held).
package unnamed

class CollectScope(
    private val downstream: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") context: ScopeContext,
    @Suppress("UNUSED_PARAMETER") adapters: CustomScalarAdapters,
    @Suppress("UNUSED_PARAMETER") holder: VisibilityHolder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) downstream.emit(value)
    }
}
