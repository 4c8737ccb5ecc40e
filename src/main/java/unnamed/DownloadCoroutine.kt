/*
 * A suspend block that downloads its issue through the gateway when it is invoked. The scope it
 * receives and the completion passed to its constructor are not used.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Downloads [issue] through [gateway]. */
class DownloadCoroutine(
    private val issue: IssueDataObject,
    private val gateway: IssueDownloader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = gateway.download(issue)
}
