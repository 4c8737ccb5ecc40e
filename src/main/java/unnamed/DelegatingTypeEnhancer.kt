package unnamed

/**
 * Every overridden call goes to delegate unchanged and adds no behaviour of its own.
 */
class DelegatingTypeEnhancer(@JvmField val delegate: TypeEnhancer) : TypeEnhancer() {
    override fun processAnnotations(annotations: Annotations): Annotations =
        delegate.processAnnotations(annotations)

    override fun getTypeForKey(typeKey: SimpleTypeMarker): TypeEnhancement =
        delegate.getTypeForKey(typeKey)

    override fun isEnabled(): Boolean = delegate.isEnabled()

    override fun enhanceType(topLevelType: SimpleTypeMarker, position: TypeEnhancementPosition): SimpleTypeMarker =
        delegate.enhanceType(topLevelType, position)
}
