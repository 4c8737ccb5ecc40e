// Stands in for Smart AdServer's "cancel" action of the report-this-ad dialog: runs the callback.
package unnamed

import android.content.DialogInterface
import kotlin.jvm.functions.Function0

class ReportCancelListener(private val onDone: Function0<Unit>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onDone.invoke()
    }
}
