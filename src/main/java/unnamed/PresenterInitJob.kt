package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs once an article page first shows its content: records that the article was read. */
class PresenterInitJob(private val presenter: NewsPageView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val news = presenter.newsState?.newsDetail?.news ?: return
        presenter.trackingHelper.trackEvent("Article", "read", news.title, news.category)
    }
}
