// Stands in for the Facebook SDK's InAppPurchaseBillingClientWrapper (the Facebook SDK stands in here). It binds
// no billing service, so its purchase queries find nothing: b (current purchases) and c (purchase
// history) go straight on to their completion.
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class o34 {
    fun b(completion: Runnable) = completion.run()

    fun c(completion: Runnable) = completion.run()

    companion object {
        /** Lock around the wrapper's creation. */
        @JvmField
        val s = Any()

        /** Set once the wrapper has been created. */
        @JvmField
        val t = AtomicBoolean(false)

        /** SKU details by product id. */
        @JvmField
        val x: MutableMap<String, JSONObject> = ConcurrentHashMap()

        @JvmField
        var instance: o34? = null

        @JvmStatic
        fun a(): o34? = instance
    }
}
