/*
 * Keeps a content API, feed settings, feed cache and event tracker, all private.
 */
package unnamed

class FeedLoader(
    private val contentApi: ContentApi,
    private val feedSettings: FeedSettings,
    private val feedCache: FeedCache,
    private val eventTracker: EventTracker
)
