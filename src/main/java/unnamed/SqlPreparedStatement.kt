/*
 * Another name for SQLDelight's SqlPreparedStatement, which binds a statement's parameters.
 */
package unnamed

typealias SqlPreparedStatement = app.cash.sqldelight.db.SqlPreparedStatement
