package unnamed

class NewsStore(
    val database: FeedDatabase,
    private val sectionTable: SectionTable,
    private val videoTable: VideoTable,
    private val dispatchers: DispatcherSet
)
