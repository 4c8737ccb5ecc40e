/*
 * Builds and shows an alert that asks whether to delete an issue. Only the confirm button reaches
 * the listener; cancel simply closes the alert.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

/** Asks to delete the downloaded pages of [issue]; a confirmation goes to [listener]. */
class DeleteIssueDialog(
    private val context: Context,
    val issue: IssueDataObject,
    private val listener: IssueClickHandler
) {
    /**
     * Null until show runs. Each call to show replaces it with the newly shown dialog and does not
     * dismiss an earlier one.
     */
    var dialog: AlertDialog? = null
        private set

    val item: IssueDataObject
        get() = issue

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.delete_issue_title)
            .setMessage(R.string.delete_issue_message)
            .setPositiveButton(R.string.delete_issue_confirm) { _, _ -> listener.onMagSelected(issue) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
