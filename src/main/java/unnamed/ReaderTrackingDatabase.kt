package unnamed

import app.cash.sqldelight.Transacter

/** The queue of reader tracking events (ReaderTracking.db) waiting to be sent. */
interface ReaderTrackingDatabase : Transacter {
    val trackerEventQueries: TrackerEventQueries
}
