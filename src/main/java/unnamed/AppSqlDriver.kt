/*
 * Gives SQLDelight's SqlDriver a second name, AppSqlDriver; both are the same type.
 */
package unnamed

typealias AppSqlDriver = app.cash.sqldelight.db.SqlDriver
