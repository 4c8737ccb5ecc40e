/*
 * Holds the environment, dispatchers, feed loader, feed settings, event tracker, feed cache and
 * content repository as private constructor properties.
 */
package unnamed

class HomeFeedManager(
    private val environment: AppEnvironment,
    private val dispatchers: DispatcherSet,
    private val feedLoader: FeedLoader,
    private val feedSettings: FeedSettings,
    private val eventTracker: EventTracker,
    private val feedCache: FeedCache,
    private val contentRepository: ContentRepository
)
