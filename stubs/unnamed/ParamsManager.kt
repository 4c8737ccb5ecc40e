// Stands in for the Facebook SDK's InAppPurchaseManager: automatic purchase logging. It tracks the
// Play Billing purchases of a billing client, which this build doesn't have.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object ParamsManager {
    @JvmField
    val enabled = AtomicBoolean(false)

    fun initialize() {
        if (!enabled.get()) return
        android.util.Log.d("ParamsManager", "No billing client: purchases are not logged")
    }
}
