package unnamed

class TrackerQueries(driver: AppSqlDriver, trackerEventsAdapter: BatchEventContainer) :
    DatabaseDriver(driver), TrackerStore {
    /**
     * The tracker event queries use the driver given to this store together with
     * trackerEventsAdapter.
     */
    val trackerEventQueries: BookmarkQueries =
        BookmarkQueries(driver, trackerEventsAdapter)
}
