// Stands in for Smart AdServer's "send" action of the report-this-ad dialog: it logs the reason
// chosen in the dialog (or the text typed for "other") for the ad's view, then runs the callback.
package unnamed

import android.content.DialogInterface
import kotlin.jvm.functions.Function0
import android.util.Log
import android.view.View

class SendReportListener(
    private val adView: View,
    private val adapter: TransparencyReportAdapter,
    private val onDone: Function0<Unit>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val reason = adapter.checkedStates.entries.firstOrNull { it.value }?.key
        Log.i("TransparencyReport", "ad ${adView.id}: ${reason ?: adapter.otherText}")
        onDone.invoke()
    }
}
