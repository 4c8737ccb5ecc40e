package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * One ad network: parses its placements' configuration and is switched on or off with the consent.
 */
interface AdNetworkAdapter {
    val name: String
    val isEnabled: Boolean

    fun createAd(config: JSONObject): AdConfig

    fun enable()

    fun disable()

    fun onPause()

    fun updateConsent(context: Context, userConsent: ConsentState, geolocConsentState: ConsentState, canTarget: Boolean)
}
