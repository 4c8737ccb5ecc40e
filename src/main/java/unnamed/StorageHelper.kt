package unnamed

import java.io.File

/**
 * Where the pages of downloaded issues are kept: one folder per issue, one file per page
 * (1-based), and the merged spreads of two pages next to them.
 */
class StorageHelper(private val root: File) {
    fun pageFile(page: Int, pdf: Boolean, issueId: String): File =
        File(File(root, issueId), if (pdf) "$page.pdf" else "$page.jpg")

    fun exists(file: File): Boolean = file.exists()

    fun getPageFile(page: Int, issueId: String): File = pageFile(page, false, issueId)

    /** The file of spread [spread] (1 is the cover alone, n the pages 2n-2 and 2n-1). */
    fun getPagePath(spread: Int, issueId: String): String = File(File(root, issueId), "spread_$spread.jpg").path

    fun getFirstPageUrl(issueId: String): String = getPageFile(1, issueId).path

    fun isFileExists(path: String): Boolean = File(path).exists()
}
