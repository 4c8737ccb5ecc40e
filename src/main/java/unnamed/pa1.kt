package unnamed

object pa1 {
    /** Throws IllegalArgumentException when [value] is negative; returns it otherwise. */
    @JvmStatic fun r(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }

    /** A state flow holding [initial]. */
    @JvmStatic fun d(initial: Any?): v86<Any?> = sn9(initial)
}
