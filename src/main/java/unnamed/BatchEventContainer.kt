package unnamed

/** The column adapters that the reader tracking database is built with. */
typealias BatchEventContainer = TrackerEventsAdapter
