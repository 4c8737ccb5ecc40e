package unnamed

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object Snackbars {
    /** Shows [message] over [view] for [duration] (long when null), with [action]'s button if any. */
    fun show(activity: Activity, view: View, duration: Int?, message: UserMessage, action: MessageAction?) {
        if (activity.isFinishing) return
        val snackbar = Snackbar.make(view, message.text, duration ?: Snackbar.LENGTH_LONG)
        action?.let { snackbar.setAction(it.label) { _ -> it.onClick() } }
        snackbar.show()
    }
}
