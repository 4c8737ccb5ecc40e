/*
 * Binds the long at index 0 and the string at index 1.
 */
package unnamed

class LongStringBinder(private val stringValue: String, private val longValue: Long) :
    Function1<SqlStatement, Unit> {

    override fun invoke(statement: SqlStatement) {
        statement.bindLong(0, longValue)
        statement.bindString(1, stringValue)
    }

}
