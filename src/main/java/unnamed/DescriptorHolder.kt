/*
 * ComposeState subclass that only carries the ClassDescriptorRef it was built with.
 */
package unnamed

class DescriptorHolder(val descriptor: ClassDescriptorRef) : ComposeState()
