package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.telsanex.data.model.news.NewsItem

/** The articles an article pager swipes through: the newest news, [opened] first when it is not among them. */
class NewsDetailPagingViewModel(repository: NewsRemoteRepositoryImpl, opened: NewsItem?) : ViewModel() {
    val items = liveData {
        val newest = repository.fetchNews(null, PAGE_SIZE, null, emptyList(), emptyList()).data.orEmpty()
        emit(if (opened == null || newest.any { it.apiId == opened.apiId }) newest else listOf(opened) + newest)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
