/*
 * SQLDelight schema for the tracking database: create runs one CREATE TABLE statement for
 * TrackerEvents, whose id the database assigns by autoincrement, and migrate does nothing. The
 * private constructor leaves instance as the only object to hand to a driver.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The reader tracking database's one table: events with their type, JSON body and Unix time. */
class ReaderTrackingSchema private constructor() : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * Since migrate runs no statements, raising this number would leave existing tables as they
     * are.
     */
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(
            null,
            "CREATE TABLE TrackerEvents (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    date INTEGER NOT NULL,\n" +
                "    type TEXT NOT NULL,\n" +
                "    event TEXT NOT NULL\n" +
                ")",
            0
        )
        return QueryResult.Unit
    }

    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> = QueryResult.Unit

    companion object {
        @JvmField
        val instance = ReaderTrackingSchema()
    }
}
