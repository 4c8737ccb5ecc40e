package unnamed

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class ReaderTrackingDatabaseImpl(
    driver: SqlDriver,
    private val trackerEventsAdapter: TrackerEventsAdapter
) : TransacterImpl(driver), ReaderTrackingDatabase
