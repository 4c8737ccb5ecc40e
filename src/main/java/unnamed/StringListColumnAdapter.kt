package unnamed

import app.cash.sqldelight.ColumnAdapter

/** Stores a list of strings as one comma-separated text; the empty text is the empty list. */
class StringListColumnAdapter : ColumnAdapter<List<String>, String> {
    override fun decode(databaseValue: String): List<String> =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(",")

    override fun encode(value: List<String>): String = value.joinToString(",")
}
