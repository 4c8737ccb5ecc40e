package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds [values] in order, one per placeholder of an IN list. */
class ParameterBinder(@Suppress("UNUSED_PARAMETER") kind: Int, private val values: List<Long>) :
    (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        values.forEachIndexed { index, value -> statement.bindLong(index, value) }
    }
}
