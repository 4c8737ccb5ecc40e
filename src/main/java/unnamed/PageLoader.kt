/*
 * Picks the URI a reader should show for a magazine page, either a local file, a merged two-page
 * spread, a remote image URL or a list of PDF pages. resolvePageUri decides between offline and
 * online paths. Both paths can fall through to resolveLocalUri, which falls back to
 * resolveRemoteUri when no local file exists. fetchPage and fetchPdfPages request page URLs from
 * the API with an issue token, and refreshed image URLs are saved through dataService on the
 * database dispatcher.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.telsanex.bliss.network.model.APIToken
import com.telsanex.data.model.magazine.Page
import kotlinx.coroutines.withContext
import timber.log.Timber

class PageLoader(private val dataService: DataService,
    private val issueHelper: IssueHelper,
    private val apiService: ApiService,
    private val appDispatchers: AppDispatchers,
    private val networkInfo: NetworkInfo2,
    private val magazineRepository: MagazineRepository,
    private val pageReaderFormatHandler: PageReaderFormatHandler,
    private val storageHelper: StorageHelper
) : PageUriSource {
      suspend fun resolvePageUri(
    issue: Issue,
    page: Page,
    inSpreadView: Boolean
  ): UriBase {
    // Offline use is allowed only for a complete magazine. Page files are numbered from 1, so
    // position 0 maps to file 1.
    if (!networkInfo.isOnline() && magazineRepository.isMagazineComplete(issue)) {
      val pageFile = storageHelper.getPageFile(page.position + 1, issue.id)
      if (issue.isDownloaded() && pageFile.exists()) {
        return FileUri(pageFile.toUri())
      }
      return resolveLocalUri(issue, page, inSpreadView)
    }
    // When online, a token is required, and without one this throws IllegalStateException.
    val token = issueHelper.fetchToken(issue) ?: error("you must have a valid connection")
    // In spread view, a page past the cover asks for two PDF pages; for example position 3
    // requests pages 6 and 7. Otherwise it asks for position + 1 alone.
    if (pageReaderFormatHandler.formats.contains(PageFormat.Pdf) && issue.isDownloaded()) {
      val fetchPdfPages =
        fetchPdfPages(
          token,
          if (inSpreadView && page.position > 0) {
            val intValue = page.position * 2
            listOf(intValue, intValue + 1)
          } else {
            listOf((page.position + 1))
          }
        )
      return fetchPdfPages
    }
    return resolveLocalUri(issue, page, inSpreadView)
  }

  /**
   * returns the content uri of target page
   * Tries to use local content if available
   * Builds merged image in a suspended way
   */
  suspend fun resolveLocalUri(
    issue: Issue,
    page: Page,
    inSpreadView: Boolean
  ): UriBase {
    if (!inSpreadView) {
      val localUrl = page.localUrl
      if (localUrl != null && localUrl.toFile().exists()) {
        return UriHolder(localUrl)
      }
      return resolveRemoteUri(issue, page)
    }
    // Position 0 in spread view is the cover, and a missing cover URL gives Uri.EMPTY.
    if (page.position == 0) {
      val parse = issue.coverUrl?.toUri() ?: Uri.EMPTY
      return UriHolder(parse) as UriBase
    }
    val id = issue.id
    val intValue = page.position
    // A spread at position p merges pages 2p and 2p+1 into page file p+1; for example p=3 gives
    // tag "merge-<id>-6/7" and file 4.
    if (!issueHelper.storageHelper.isFileExists(issueHelper.storageHelper.getPagePath(intValue + 1, id))) {
      val intValue2 = intValue * 2
      val localTag = VisibilityHolder()
      val findOrCreateMergeTag =
        "merge-" + id + "-" + intValue2 + "/" + (intValue2 + 1)
      val mergeTags = issueHelper.mergeTags
      // The merged spread image is built only once per tag
      if (!mergeTags.contains(findOrCreateMergeTag)) {
        // The tag is recorded before the merge starts, so a call for the same spread made while
        // the merge is running does not start a second merge.
        mergeTags.add(findOrCreateMergeTag)
        withContext(issueHelper.appDispatchers.ioContext) {
          issueHelper.mergePages(
            id,
            intValue2,
            intValue2 + 1,
            intValue + 1,
            findOrCreateMergeTag,
            localTag
          )
        }
      }
    }
    return UriHolder(
          if (intValue + 1 == 1) issueHelper.storageHelper.getFirstPageUrl(id).toUri()
          else issueHelper.storageHelper.getPagePath(intValue + 1, id).toUri()
      )
      as UriBase
  }

  /**
   * returns the remote uri of target page
   * Requests for a remote url of the page if current one is getting expired
   * Caches requested page.
   */
  suspend fun resolveRemoteUri(issue: Issue, page: Page): UriBase {
    // The Expires query value is read as seconds and converted to milliseconds. If it is missing
    // or not an integer, the URL is treated as valid for one more second.
    var sumTime: Long =
      page.remoteUrl.toUri().getQueryParameter("Expires")?.toIntOrNull()?.let { it * 1000L }
        ?: (System.currentTimeMillis() + 1000L)
    // For example Expires=100 becomes 100000 ms, which is earlier than the current time, so a new
    // URL is requested.
    if (sumTime > System.currentTimeMillis()) {
      return UriHolder(page.remoteUrl.toUri()) as UriBase
    }
    Timber.tag("PageLoader")
    Timber.i("page %d: remote url expired", page.position)
    val token = issueHelper.fetchToken(issue) ?: error("remote url is not available")
    val remoteUrl = fetchPage(token, page.position, "jpg").remoteUrl
    // An empty URL from fetchPage means the request failed or returned no URL, and this case ends
    // in the error below.
    if (!remoteUrl.isNullOrEmpty()) {
      withContext(appDispatchers.dbContext) {
        dataService.savePageRemoteUrl(issue, page, remoteUrl)
      }
      return UriHolder(remoteUrl.toUri()) as UriBase
    }
    error("remote url is not available")
  }

  suspend fun fetchPage(token: APIToken, position: Int, format: String): Page {
    return Page(
      position,
      null,
      (runCatching {
            // Any failure of the request, or a missing body or url, is turned into an empty URL
            // instead of an exception.
            apiService.getClientPage(token.value, position, format).body
          }
            .getOrNull()
            ?.url ?: "")
        as String
    )
  }

  /**
   * Pages are requested one after another, and the results keep the same order as the positions
   * given.
   */
  suspend fun fetchPdfPages(token: APIToken, position: List<Int>): PagesUri {
    val arrayList = ArrayList<Page?>(position.size)
    for (intValue in position) {
      arrayList.add(fetchPage(token, intValue.toInt(), "pdf"))
    }
    return PagesUri(arrayList as MutableList<Page?>)
  }
}
