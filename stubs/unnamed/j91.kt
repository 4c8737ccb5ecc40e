// Stands in for the float range 0f..0f (kotlin's ClosedFloatRange) that Compose's indeterminate ProgressBarRangeInfo holds.
package unnamed

class j91 : ClosedFloatingPointRange<Float> by 0f..0f {
    override fun equals(other: Any?): Boolean = other is j91

    override fun hashCode(): Int = 0

    override fun toString(): String = "0.0..0.0"
}
