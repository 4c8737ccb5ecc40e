package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The statements of the reader tracking database's TrackerEvents table. */
class TrackerEventQueries(driver: SqlDriver, val trackerEventsAdapter: TrackerEventsAdapter) : KioskQueries(driver)
