package unnamed

/** The column adapters of the feed database's News table, set one by one before the database is built. */
class NewsAdapter {
    var publicationDateAdapter: FeedColumnAdapter? = null
    var modificationDateAdapter: FeedColumnAdapter? = null
    var readingTimeAdapter: ReadingTimeColumnAdapter? = null
    var authorsAdapter: AuthorsColumnAdapter? = null
    var ratioAdapter: RatioColumnAdapter? = null
    var focusPointAdapter: FocusPointColumnAdapter? = null
}
