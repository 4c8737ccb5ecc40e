package unnamed

/** A feed database column adapter: over an enum's [values], or of the given [kind]. */
class FeedColumnAdapter private constructor(private val values: Array<out Enum<*>>?, private val kind: Int) : ColumnEncoder {
    constructor(values: Array<out Enum<*>>) : this(values, 0)

    constructor(kind: Int) : this(null, kind)

    /** An enum column stores the constant's name, a date column (kind 1) its ISO-8601 text. */
    override fun encode(value: Any?): Any? = if (values != null) (value as Enum<*>?)?.name else value?.toString()
}
