/*
 * Turns one SqlCursor row into a value by reading four columns and handing them to a four-argument
 * function; mode picks the column layout, and invoke forwards every mode to mapCursor.
 */
package unnamed

class CursorMapper(@JvmField val function: (Any?, Any?, Any?, Any?) -> Any?, @JvmField val mode: Int) : AbstractLambda1<SqlCursor, Any?>(1), (SqlCursor) -> Any? {
    fun mapCursor(cursor: SqlCursor): Any? {
        // Modes 0 and 1 read the same layout: columns 0 and 1 as required strings, 2 as an
        // optional string and 3 as a required boolean. Any other mode reads a required string, an
        // optional string, a required boolean and an optional boolean.
        when (mode) {
            0 -> {
                // Each !! throws NullPointerException when the cursor returns null for that
                // column, before the function runs.
                val first = cursor.getString(0)!!
                val second = cursor.getString(1)!!
                val third = cursor.getString(2)
                val fourth = cursor.getBoolean(3)!!
                return function.invoke(first, second, third, fourth)
            }
            1 -> {
                val first = cursor.getString(0)!!
                val second = cursor.getString(1)!!
                val third = cursor.getString(2)
                val fourth = cursor.getBoolean(3)!!
                return function.invoke(first, second, third, fourth)
            }
            else -> {
                val first = cursor.getString(0)!!
                val second = cursor.getString(1)
                val third = cursor.getBoolean(2)!!
                return function.invoke(first, second, third, cursor.getBoolean(3))
            }
        }
    }

    override fun invoke(cursor: SqlCursor): Any? {
        when (mode) {
            0 -> return mapCursor(cursor)
            1 -> return mapCursor(cursor)
            else -> return mapCursor(cursor)
        }
    }
}
