/*
 * Holds the context, placement, callback and two flags an ad request needs.
 */
package unnamed

import android.content.Context

class AdsConfig(
    val context: Context,
    val placementId: String?,
    val callback: AdsCallback,
    val cacheEnabled: Boolean,
    val trackingEnabled: Boolean
) {
}
