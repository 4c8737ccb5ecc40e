/*
 * A LocalContentRepository over the news store, the category, video and section tables, and
 * dispatchers.
 */
package unnamed

class FeedRepository(
    private val newsStore: NewsStore,
    private val categoryTable: CategoryTable,
    private val videoTable: VideoTable,
    private val sectionTable: SectionTable,
    private val dispatchers: DispatcherSet
) : LocalContentRepository
