package unnamed

/**
 * Range and step count of a progress bar whose current value is always 0.
 *
 * @param range the [j91] specifying the range of values that this progress bar can take
 */
class ProgressBarRangeInfo(
    val range: j91
) {
    val steps: Int = 0

    init {
        require(!0.0f.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        if (range != other.range) return false
        // Only range and steps are compared, because current is fixed at 0.0 for every instance.
        return steps == other.steps
    }

    override fun hashCode(): Int {
        // 0.0f.toBits() is 0, so currentHash is always 0 and the hash reduces to range.hashCode()
        // * 31 + steps.
        val currentHash = 0.0f.toBits() * 31
        return (range.hashCode() + currentHash) * 31 + steps
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=0.0, range=$range, steps=$steps)"
    }

    companion object {
        @JvmField
        val DEFAULT = ProgressBarRangeInfo(j91())
    }
}
