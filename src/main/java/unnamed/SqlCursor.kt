/*
 * Another name for SQLDelight's SqlCursor, which reads query results row by row.
 */
package unnamed

typealias SqlCursor = app.cash.sqldelight.db.SqlCursor
