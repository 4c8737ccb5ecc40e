package unnamed

/** The column adapters of the reader tracking database's TrackerEvents table. */
class TrackerEventsAdapter(val eventAdapter: JsonColumnAdapter)
