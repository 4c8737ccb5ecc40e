package unnamed

import com.telsanex.data.model.news.NewsItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One article's page: loads it by its news id [nid] (else [id]) with its related news, logs the
 * reading, and refreshes the offline copy in [files] of an article kept on the device.
 */
class NewsDetailController(
    private val nid: String?,
    private val id: String?,
    private val scope: CoroutineScope,
    private val newsUseCase: NewsDetailRepository,
    private val activityLogger: AnalyticsTracker,
    private val eventLogger: NewsTracker,
    private val distantActivityLogger: AnalyticsTracker,
    userStore: SavedNewsQuery,
    private val userId: UserIdSource,
    private val files: File,
    private val localFiles: LocalFilesSource,
) {
    private val detail = MutableStateFlow<NewsDetail?>(null)
    private val related = MutableStateFlow<List<NewsItem>>(emptyList())
    private val loading = MutableStateFlow(false)

    val detailFlow: StateFlow<NewsDetail?> = detail
    val relatedFlow: StateFlow<List<NewsItem>> = related
    val loadingFlow: StateFlow<Boolean> = loading

    suspend fun load() {
        loading.value = true
        val result = newsUseCase.fetchDetail(nid ?: id, null)
        result.data?.let { (news, relatedNews) ->
            detail.value = news
            related.value = relatedNews
            val title = news.news.title.orEmpty()
            activityLogger.track("Article", "view", title, null)
            eventLogger.trackEvent("Article", "open", title, null)
            distantActivityLogger.track("Article", "read", news.apiId, userId())
            if (news.apiId in localFiles()) {
                scope.launch(Dispatchers.IO) { File(files, news.apiId + ".html").writeText(news.news.contentHtml.orEmpty()) }
            }
        }
        loading.value = false
    }
}
