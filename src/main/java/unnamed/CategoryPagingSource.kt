/*
 * Loads one page of news per call for a category. The previous page's cursor is passed as the key,
 * along with the setup's two filter lists and the most-popular flag. A successful result becomes a
 * page whose next key is the cursor of the last item.
 */
package unnamed

import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

class CategoryPagingSource(
    val category: Category,
    val remoteRepository: NewsRemoteRepository,
    val newsSetup: NewsSetup,
    val mostPopular: Boolean = false
) : NewsPagingSource() {
    override fun getRefreshKey(state: PageState): Any? {
        return null
    }

    override suspend fun load(params: PageLoadParams): PageLoadResult {
        // The home category is requested with no category at all.
        val requestedCategory = if (category.isHome()) null else category
        val key = params.key as String?
        val setup = newsSetup as DefaultNewsSetup
        return (remoteRepository as NewsRemoteRepositoryImpl).fetchNews(
            requestedCategory,
            params.loadSize,
            key,
            setup.primaryFilters,
            setup.secondaryFilters,
            mostPopular
        ).run {
            // A null or empty list gives an empty page whose next key is null.
            if (isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val items = data as List<NewsItem>?
                LoadedPage(
                    items.orEmpty(),
                    null,
                    items?.lastOrNull()?.cursor,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE
                )
            } else {
                LoadError(IllegalStateException())
            }
        }
    }

}
