/*
 * Once the dialog is shown, this replaces the positive button's click handling so that pressing it
 * runs the fragment's search.
 */
package unnamed

import android.content.DialogInterface
import android.view.View

class AlertDialogShowListener(val alertDialog: ProgressDialogHandle, val fragment: SearchFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        if (alertDialog.isShowing) {
            // If the dialog has no positive button, this returns without setting a listener.
            val button: View = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE) ?: return
            button.setOnClickListener { fragment.search() }
        }
    }
}
