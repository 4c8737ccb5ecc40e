package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.paging.PagingSource
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The articles an article pager swipes through, opened at [position]: the list the article came
 * from — the saved news, the stored news of [tag], the news of [category] — else none (a list the
 * arguments don't name, as the search's, leaves the pager with the opened article alone).
 */
class NewsDetailPagingViewModel(
    val position: Int,
    category: Category?,
    tag: Tag?,
    fromFavorites: Boolean,
    remoteRepository: NewsRemoteRepositoryImpl,
    newsSetup: NewsSetup,
    newsRepository: NewsRepositoryImpl,
    savedNewsQuery: SavedNewsQuery,
) : ViewModel() {
    val items = liveData {
        emit(when {
            fromFavorites -> withContext(Dispatchers.IO) { savedNewsQuery.savedNews() }
            tag != null -> pagesThroughPosition(newsRepository.tagNewsPagingSource(tag))
            category != null -> pagesThroughPosition(CategoryPagingSource(category, remoteRepository, newsSetup))
            else -> emptyList()
        })
    }

    /** The pages of [source], loaded until the one that holds [position]. */
    private suspend fun <K : Any> pagesThroughPosition(source: PagingSource<K, NewsItem>): List<NewsItem> {
        val loaded = mutableListOf<NewsItem>()
        var params: PagingSource.LoadParams<K> = PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false)
        while (true) {
            val page = source.load(params) as? PagingSource.LoadResult.Page ?: break
            loaded += page.data
            val next = page.nextKey ?: break
            if (loaded.size > position) break
            params = PagingSource.LoadParams.Append(next, PAGE_SIZE, false)
        }
        return loaded
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
