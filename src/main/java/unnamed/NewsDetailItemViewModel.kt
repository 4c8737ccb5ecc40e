package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One article page's content, loaded once for the view model's life (so not again on rotation):
 * the article with the page template it is shown in, its related news and the load state.
 */
class NewsDetailItemViewModel(
    private val repository: NewsDetailRepository,
    private val articleId: String?,
    private val articleUrl: String?,
    private val saveHandler: BookmarkSaveHandler,
    private val savedNewsQuery: SavedNewsQuery,
    private val pageTemplate: HtmlContent,
    private val entitlements: suspend () -> List<Entitlement>,
) : ViewModel() {
    val newsDetailObserver = MutableLiveData<HtmlNewsDetail>()
    val newsListObserver = MutableLiveData<RelatedNews>()
    val loadState = MutableLiveData(LoadStateHolder(null, true, false))

    /** Whether the article is in the user's favourites, as the news store keeps them. */
    val saved = MutableLiveData(false)

    /** The right a paid article needs and the signed-in user lacks: the article is then not given. */
    val missingEntitlement = MutableLiveData<Entitlement>()

    init {
        load()
    }

    fun load() {
        loadState.value = LoadStateHolder(newsDetailObserver.value, true, false)
        viewModelScope.launch {
            val result = repository.fetchDetail(articleId, articleUrl)
            result.data?.let { (news, relatedNews) ->
                if (news.news.isPremium && Entitlement.PAID_CONTENT !in entitlements()) {
                    missingEntitlement.value = Entitlement.PAID_CONTENT
                    return@let
                }
                saved.value = withContext(Dispatchers.IO) { savedNewsQuery.savedNews().any { it.apiId == news.apiId } }
                newsDetailObserver.value = HtmlNewsDetail(pageTemplate, news)
                newsListObserver.value = RelatedNews(relatedNews)
            }
            loadState.value = LoadStateHolder(newsDetailObserver.value, false, !result.isSuccess)
        }
    }

    /** Adds the article to the favourites, or takes it out, through the news store as the lists do. */
    fun toggleSaved(anchor: View) {
        val news = newsDetailObserver.value?.newsDetail ?: return
        val wasSaved = saved.value == true
        viewModelScope.launch {
            saveHandler.save(anchor, asListItem(news, wasSaved))
            saved.value = !wasSaved
        }
    }

    private fun asListItem(detail: NewsDetail, userSaved: Boolean): NewsItem {
        val news = detail.news
        val tag = detail.tags.firstOrNull() as Tag?
        return NewsItem(
            detail.apiId.hashCode().toLong(), detail.apiId, news.publicId, null, news.title, news.category,
            news.publicationDate ?: Instant.EPOCH.atOffset(ZoneOffset.UTC), news.picUrl, news.picUrlTemplate, news.ratio,
            news.focusPoint, news.header, news.readingTime, detail.videos.size.toLong(), null, news.url,
            false, userSaved, tag?.name, tag?.slug, news.isPremium,
        )
    }
}
