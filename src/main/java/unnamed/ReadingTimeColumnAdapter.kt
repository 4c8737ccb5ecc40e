/*
 * Encodes a nullable Int as a Long and keeps null as null; one shared instance.
 */
package unnamed

class ReadingTimeColumnAdapter private constructor() : ColumnEncoder {
    override fun encode(value: Any?): Any? = (value as Int?)?.toLong()

    companion object {
        @JvmField
        val instance = ReadingTimeColumnAdapter()
    }
}
