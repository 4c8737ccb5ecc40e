/*
 * Wires the SQL driver and the event adapter into TrackerEventQueries, exposed as the database's
 * tracker event queries.
 */
package unnamed

class TrackerQueries(driver: AppSqlDriver, trackerEventsAdapter: BatchEventContainer) :
    DatabaseDriver(driver), ReaderTrackingDatabase {
    override val trackerEventQueries: TrackerEventQueries =
        TrackerEventQueries(driver, trackerEventsAdapter)
}
