// Stands in for the Facebook SDK's in-app purchase state as AnalyticsHelper reads it (the shrunk
// holder ja1): I0 creates the billing wrapper, R0 tells whether it is connected to the billing
// service (never: the stand-in wrapper binds none), N0 holds the purchases to log by token.
package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object ja1 {
    private val connected = AtomicBoolean(false)
    private val purchaseDetails: MutableMap<String, JSONObject> = ConcurrentHashMap()

    @JvmStatic
    fun I0(context: Context) {
        o34.instance = o34()
    }

    @JvmStatic
    fun R0(): AtomicBoolean = connected

    @JvmStatic
    fun N0(): MutableMap<String, JSONObject> = purchaseDetails
}
