package unnamed

/** The column adapters of the feed database's NewsToTag table. */
class NewsToTagAdapter(private val kind: Int)
