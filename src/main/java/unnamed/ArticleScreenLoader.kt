/*
 * Bundles content stores, an image loader, article and category syncers, a content refresher, an
 * event tracker and local storage as private dependencies.
 */
package unnamed

class ArticleScreenLoader(
    private val contentStores: ContentStores,
    private val imageLoader: ImageLoader,
    private val articleSyncer: ArticleSyncer,
    private val contentRefresher: ContentRefresher,
    private val eventTracker: EventTracker,
    private val categorySyncer: CategorySyncer,
    private val localStorage: LocalStorage
)
