/*
 * Connects the Outbrain SDK to the AdNetworkAdapter contract: enable registers the SDK once and
 * sets a local flag, disable only clears that flag, and createAd turns a JSON config into either a
 * smartfeed config or a widget.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.OutbrainException
import org.json.JSONObject

internal class OutbrainProvider(private val context: Application) : AdNetworkAdapter {

    private var enabled: Boolean = false

    override fun updateConsent(
        context: Context,
        userConsent: ConsentStatus,
        geolocConsentState: ConsentStatus,
        isTest: Boolean
    ) {
        // Only isTest reaches the SDK, switching both its RTB test and its test mode.
        Outbrain.testRTB(isTest)
        Outbrain.setTestMode(isTest)
    }

    override fun createAd(config: JSONObject): AdConfig {
        val displaySchema: String = config.optString("displaySchema", "row")
        // The default -1 becomes null, and a fixHeight of 0 or missing also becomes null; for
        // example {"refreshInterval":30} gives 30.
        val refreshInterval = config.optInt("refreshInterval", -1).takeIf { it != -1 }
        val fixHeight: Int? = config.optInt("fixHeight").takeIf { it != 0 }
        val loadWhenVisible =config.optBoolean("loadWhenVisible")
        val widgetId = config.optString("widgetId")
        val type = config.optString("type")
        // With type "smartfeed" only widgetId is used; the other parsed fields go only to
        // OutbrainWidget.
        if (type == "smartfeed") {
            return SmartfeedConfig(widgetId, "YOUR_OUTBRAIN_PARTNER_KEY")
        } else {
            return OutbrainWidget(
                refreshInterval = refreshInterval,
                fixHeight = fixHeight,
                isLoadWhenVisible = loadWhenVisible,
                placementId = widgetId,
                widgetType = type,
                displaySchema = displaySchema,
            )
        }
    }

    override fun onPause() {
    }

    override fun disable() {
        enabled = false
    }

    override fun enable() {
        enabled = true
        if (!Outbrain.SDKInitialized()) {
            try {
                Outbrain.register(context, "YOUR_OUTBRAIN_PARTNER_KEY")
            } catch (e: OutbrainException) {
                Log.e("ADSMANAGER-OUTBRAIN", "register", e)
            }
        }
    }

    override val isEnabled: Boolean
        get() = enabled

    override val name: String
        get() = "outbrain"
}
