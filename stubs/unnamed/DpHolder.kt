// Stands in for the captured variable (kotlin.jvm.internal.Ref.IntRef) that Compose's Box measure
// policy hands its placement block: the box's measured width or height in pixels.
package unnamed

class DpHolder(@JvmField var value: Int)
