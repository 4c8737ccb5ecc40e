// Stands in for the audience-counter SDK's client (net.elnovel.sdk), which is not available:
// it records each page hit in the log instead of sending it to the counter.
package unnamed

import android.content.Context
import android.util.Log

class ElnovelClient(context: Context, private val account: String) {

    private val appContext: Context = context.applicationContext ?: context

    fun send(page: String, counterExtranet: String = "") {
        Log.i("Elnovel", "hit account=$account app=${appContext.packageName} page=$page extranet=$counterExtranet")
    }
}
