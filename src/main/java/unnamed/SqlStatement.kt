/*
 * A second name for SQLDelight's SqlPreparedStatement, the same type as SqlPreparedStatement.
 */
package unnamed

typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
