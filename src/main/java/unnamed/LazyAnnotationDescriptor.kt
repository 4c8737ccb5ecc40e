/*
 * Annotation descriptor whose value-argument map is delegated to a storage value built on the
 * context's locking storage manager.
 */
package unnamed

class LazyAnnotationDescriptor(
    annotation: AnnotationSource?,
    c: ResolutionContext,
) : AnnotationDescriptorBase(c, annotation, DescriptorSources.DEFAULT) {
    override val allValueArguments: Map<*, *> by LazyStorageValue(
        c.storageManager() as LockingStorageManager,
        AllValueArgumentsComputation
    )
}
