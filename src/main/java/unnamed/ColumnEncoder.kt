package unnamed

/** A feed database column adapter's write side: the value as the column stores it. */
interface ColumnEncoder {
    fun encode(value: Any?): Any?
}
