package unnamed

/** The column adapters of the feed database's Section table. */
class SectionRowAdapter(private val typeAdapter: FeedColumnAdapter?)
