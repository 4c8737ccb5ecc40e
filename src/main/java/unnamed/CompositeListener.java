package unnamed;

/**
 * Combines ClassDescriptorNode and AnnotatedNode and adds no methods of its own.
 */
public interface CompositeListener extends ClassDescriptorNode, AnnotatedNode {
}
