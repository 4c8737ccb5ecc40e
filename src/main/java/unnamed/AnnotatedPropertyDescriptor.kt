/*
 * Descriptor that hands only its annotations to the DescriptorBase constructor.
 */
package unnamed

class AnnotatedPropertyDescriptor : DescriptorBase {
    constructor(correspondingProperty: PropertyDescriptor, annotations: Annotations) : super(annotations)
}
