/*
 * Wraps a TypeEnhancer and forwards each of its four overridden calls unchanged to delegate,
 * returning the delegate's result; any member not overridden here runs TypeEnhancer's own code.
 */
package unnamed

class DelegatingTypeEnhancer(@JvmField val delegate: TypeEnhancer) : TypeEnhancer() {
    override fun filterAnnotations(annotations: Annotations): Annotations =
        delegate.filterAnnotations(annotations)

    override fun get(typeKey: SimpleTypeMarker): TypeEnhancement? =
        delegate.get(typeKey)

    override fun approximateCapturedTypes(): Boolean = delegate.approximateCapturedTypes()

    override fun prepareTopLevelType(topLevelType: SimpleTypeMarker, position: TypeEnhancementPosition): SimpleTypeMarker =
        delegate.prepareTopLevelType(topLevelType, position)
}
