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
            tag != null -> firstPage(newsRepository.tagNewsPagingSource(tag))
            category != null -> firstPage(CategoryPagingSource(category, remoteRepository, newsSetup))
            else -> emptyList()
        })
    }

    private suspend fun <K : Any> firstPage(source: PagingSource<K, NewsItem>): List<NewsItem> =
        (source.load(PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false)) as? PagingSource.LoadResult.Page)?.data.orEmpty()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
