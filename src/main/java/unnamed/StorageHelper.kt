package unnamed

import java.io.File

/** Where the pages of downloaded issues are kept: one folder per issue, one file per page. */
class StorageHelper(private val root: File) {
    fun pageFile(page: Int, pdf: Boolean, issueId: String): File =
        File(File(root, issueId), if (pdf) "$page.pdf" else "$page.jpg")

    fun exists(file: File): Boolean = file.exists()
}
