package unnamed

/** Reads a column stored in its encoded form and decodes it with the column's adapter. */
object CursorDecoding {
    fun decodeRequired(cursor: SqlCursor, index: Int, codec: ColumnCodec): Any = codec.decode(cursor.getString(index)!!)

    fun decodeOptional(cursor: SqlCursor, index: Int, codec: ColumnCodec): Any? = cursor.getString(index)?.let(codec::decode)
}
