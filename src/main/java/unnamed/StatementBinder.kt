/*
 * Binds flag, timestamp and key to statement indexes 0, 1 and 2 in turn.
 */
package unnamed

class StatementBinder(private val key: String, private val timestamp: Long, private val flag: Boolean) :
    AbstractLambda1<SqlStatement, Unit>(1), (SqlStatement) -> Unit {
    override fun invoke(it: SqlStatement) {
        it.bindBoolean(0, flag)
        it.bindLong(1, timestamp)
        it.bindString(2, key)
    }
}
