package unnamed

/** A feed database column adapter: over an enum's [values], or of the given [kind]. */
class FeedColumnAdapter private constructor(private val values: Array<out Enum<*>>?, private val kind: Int) {
    constructor(values: Array<out Enum<*>>) : this(values, 0)

    constructor(kind: Int) : this(null, kind)
}
