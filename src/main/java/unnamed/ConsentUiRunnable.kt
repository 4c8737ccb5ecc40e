package unnamed

import android.app.Activity
import android.view.View
import com.telsanex.caminteresse.R

/**
 * Shows the consent screen's full-screen progress while the CMP loads or closes its message, and
 * hides it while the message is up.
 */
class ConsentUiRunnable(
    private val context: Activity,
    private val showFullProgressBar: Boolean
) : Runnable {
    override fun run() {
        context.findViewById<View>(R.id.consentProgress)?.visibility =
            if (showFullProgressBar) View.VISIBLE else View.GONE
    }
}
