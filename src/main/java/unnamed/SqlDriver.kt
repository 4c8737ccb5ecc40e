/*
 * Another name for SQLDelight's SqlDriver, which runs statements on the database.
 */
package unnamed

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
