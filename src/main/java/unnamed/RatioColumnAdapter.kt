/*
 * Encodes a nullable Float as a Double for storage; a null stays null.
 */
package unnamed

class RatioColumnAdapter private constructor() : ColumnEncoder {
    override fun encode(value: Any?): Any? = (value as Float?)?.toDouble()

    companion object {
        @JvmField
        val instance = RatioColumnAdapter()
    }
}
