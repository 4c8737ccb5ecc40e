package unnamed

/** The column adapters of the feed database's Category table. */
class CategoryRowAdapter(private val displayTypeAdapter: FeedColumnAdapter)
