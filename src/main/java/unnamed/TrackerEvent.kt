package unnamed

/** A row of the reader tracking database's TrackerEvents table. */
class TrackerEvent(val id: Long)
