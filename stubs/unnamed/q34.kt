// Stands in for the Facebook SDK's InAppPurchaseLoggerManager: d tells whether the purchase history
// is due for a query (once a day), e logs the purchases whose SKU details are known.
package unnamed

import android.util.Log
import org.json.JSONObject

object q34 {
    private const val DAY_MS = 24 * 60 * 60 * 1000L
    private var lastHistoryQuery = 0L

    @JvmStatic
    fun d(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastHistoryQuery < DAY_MS) return false
        lastHistoryQuery = now
        return true
    }

    @JvmStatic
    fun e(purchaseDetails: Map<String, JSONObject>, skuDetails: Map<String, JSONObject>?) {
        for ((token, purchase) in purchaseDetails) {
            val sku = skuDetails?.get(purchase.optString("productId")) ?: continue
            Log.i("IAPLogger", "purchase $token of ${sku.optString("productId")}")
        }
    }
}
