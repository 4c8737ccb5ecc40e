package unnamed

import com.telsanex.data.model.news.NewsItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One article's page: loads it by its id [nid] or its address [id] with its related news, in the
 * page template and with the user's saved flag. An article for subscribers, when the user lacks the
 * right, is not given: its load ends with that right as the load state's data. Logs the reading,
 * and refreshes the offline copy in [files] of an article kept on the device.
 */
class NewsDetailController(
    private val nid: String?,
    private val id: String?,
    private val scope: CoroutineScope,
    private val newsUseCase: NewsDetailRepository,
    private val activityLogger: AnalyticsTracker,
    private val eventLogger: NewsTracker,
    private val distantActivityLogger: AnalyticsTracker,
    private val userStore: UserStore,
    private val userId: UserIdSource,
    private val files: File,
    private val localFiles: LocalFilesSource,
) {
    private val detail = MutableStateFlow<HtmlNewsDetail?>(null)
    private val related = MutableStateFlow<RelatedNews?>(null)
    private val loading = MutableStateFlow(LoadStateHolder(null, true, false))

    val detailFlow: Flow<HtmlNewsDetail> = detail.filterNotNull()
    val relatedFlow: Flow<RelatedNews> = related.filterNotNull()
    val loadingFlow: StateFlow<LoadStateHolder> = loading

    suspend fun load() {
        val result = newsUseCase.fetchDetail(nid, id)
        result.data?.let { (news, relatedNews) ->
            if (news.news.isPremium && Entitlement.PAID_CONTENT !in userStore.entitlements()) {
                loading.value = LoadStateHolder(Entitlement.PAID_CONTENT, false, false)
                return
            }
            val saved = news.apiId in withContext(Dispatchers.IO) { localFiles() }
            detail.value = HtmlNewsDetail(newsUseCase.pageTemplate(), news.copy(news = news.news.copy(isFavorite = saved)))
            related.value = RelatedNews(relatedNews)
            val title = news.news.title.orEmpty()
            activityLogger.track("Article", "view", title, null)
            eventLogger.trackEvent("Article", "open", title, null)
            distantActivityLogger.track("Article", "read", news.apiId, userId())
            if (saved) {
                scope.launch(Dispatchers.IO) { File(files, news.apiId + ".html").writeText(news.news.contentHtml.orEmpty()) }
            }
        }
        loading.value = LoadStateHolder(detail.value, false, !result.isSuccess)
    }
}
