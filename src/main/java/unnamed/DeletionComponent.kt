package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.telsanex.bliss.network.model.APIToken
import java.io.File
import java.util.Collections

/**
 * The issue helper: reading tickets of issues, spreads merged from two pages, and freeing the
 * space taken by downloaded issues (see [DeletionJob]).
 */
class DeletionComponent(
    val repository: DataService,
    val fileStore: StorageHelper,
    val pageCache: MutableMap<String, UriBase>,
    private val api: ApiService,
    val appDispatchers: AppDispatchers
) {
    val storageHelper: StorageHelper
        get() = fileStore

    /** Tags of the spreads already merged or being merged. */
    val mergeTags: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The reading ticket of [issue], or null when the backend gives none. */
    suspend fun fetchToken(issue: Issue): APIToken? = runCatching { api.getTicketByHash(issue.hash) }.getOrNull()

    /**
     * Draws pages [left] and [right] side by side into the file of spread [spread]. Nothing is
     * written while either page is not on the device.
     */
    fun mergePages(issueId: String, left: Int, right: Int, spread: Int, tag: String, result: VisibilityHolder) {
        val leftPage = BitmapFactory.decodeFile(fileStore.getPageFile(left, issueId).path) ?: return
        val rightPage = BitmapFactory.decodeFile(fileStore.getPageFile(right, issueId).path) ?: return
        val merged = Bitmap.createBitmap(
            leftPage.width + rightPage.width,
            maxOf(leftPage.height, rightPage.height),
            Bitmap.Config.ARGB_8888
        )
        Canvas(merged).apply {
            drawBitmap(leftPage, 0f, 0f, null)
            drawBitmap(rightPage, leftPage.width.toFloat(), 0f, null)
        }
        val file = File(fileStore.getPagePath(spread, issueId))
        file.outputStream().use { merged.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        result.value = tag
    }
}
