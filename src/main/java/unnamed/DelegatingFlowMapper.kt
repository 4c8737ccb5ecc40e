package unnamed

/**
 * Mapping, subscribing and unsubscribing all go to delegate, so listeners end up registered on
 * delegate, not on this object.
 */
class DelegatingFlowMapper(private val delegate: MappingSource, mapper: ListMapper) : MappingSource(mapper) {
    override fun map(mapper: ValueMapper): ValueProvider {
        return delegate.map(mapper)
    }

    override fun subscribe(listener: SourceListener) {
        delegate.subscribe(listener)
    }

    override fun unsubscribe(listener: SourceListener) {
        delegate.unsubscribe(listener)
    }
}
