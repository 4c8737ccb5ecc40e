package unnamed

/** The tables that the reader tracking database's writes change, for notifyQueries. */
object QueryNotifications {
    val trackerEvents: ((String) -> Unit) -> Unit = { emit -> emit("TrackerEvents") }
}
