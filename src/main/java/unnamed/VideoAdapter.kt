package unnamed

/** The column adapters of the feed database's Video table. */
class VideoAdapter(private val durationAdapter: ReadingTimeColumnAdapter, private val kind: Int)
