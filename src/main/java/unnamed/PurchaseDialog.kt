/*
 * Builds and shows a two-button alert for an issue. The positive button calls the listener's
 * purchaseMagazine. The negative button only closes the dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

/** Tells the user that [magazine] must be bought to be read; buying goes to [listener]'s purchase. */
class PurchaseDialog(
    private val activity: Activity,
    private val magazine: IssueDataObject,
    private val listener: MagazineListener
) {
    /**
     * Null until show is called; each call to show replaces it with the newly shown dialog.
     */
    var dialog: Dialog? = null
        private set

    /**
     * The listener must be a MagFragment. The cast runs only when the buy button is tapped, so any
     * other type fails then and not here.
     */
    fun show() {
        dialog = AlertDialog.Builder(activity)
            .setTitle(magazine.title)
            .setMessage(R.string.purchase_magazine_message)
            .setPositiveButton(R.string.buy_magazine) { _, _ -> (listener as MagFragment).purchaseMagazine() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
