/*
 * Supplies header-bidding parameters from the Amazon ad SDK for one DFP ad config.
 * initializeComponent registers the SDK once per process using appKey, and getHBParameters then
 * builds a bid request sized for the config's type and sends the outcome to result through
 * AmazonBidCallback. The request is kept in a field so releaseBid can stop it later.
 */
package tv.zenbetix.adsmanager.dfp.header_bidding.amazon

import android.app.Application
import android.util.Log
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdProvider
import unnamed.AdSizeUtils
import unnamed.AdsSdk
import unnamed.AmazonBidCallback
import unnamed.DebugConfig
import unnamed.DfpAdConfig

class HBProviderAmazon(
    application: Application,
    dfpAdConfig: DfpAdConfig,
    testAds: Boolean,
    providerConfig: JSONObject): AdProvider(application, dfpAdConfig, testAds)  {

    override val providerName = "amazon"

    /**
     * Missing keys in providerConfig fall back to an empty string.
     */
    private val appKey: String = providerConfig.optString("appKey", "")
    private val slotUUID: String = providerConfig.optString("slotUUID", "")

    private var request: DTBAdRequest? = null

    // Stops the pending bid request, if any, and forgets it
    internal fun releaseBid() {
        request?.let {
            it.stop()
            request = null
        }
    }

    //region method overrides

    override fun getHBParameters(customTargetForBidRequest: Map<String, Any?>?, result: (Any?) -> Unit) {
        val dtbBidCallback = AmazonBidCallback(this, result)

        request = DTBAdRequest().apply {
            if (customTargetForBidRequest != null) {
                // Each value is passed as a string; a null value becomes the text "null".
                customTargetForBidRequest.forEach { putCustomTarget(it.key, it.value.toString())}
            }
        }

        //determine amazon size
        val amazonAdSize = when (dfpAdConfig.type) {
            "banner" -> {
                val sizeInPixels = AdSizeUtils.getSizeInPixels(application, dfpAdConfig.adFormat)
                DTBAdSize(sizeInPixels.width, sizeInPixels.height, slotUUID)
            }
            "interstitial" -> DTBAdSize.DTBInterstitialAdSize(slotUUID)
            else -> null
        }

        if (amazonAdSize != null) {
            request?.setSizes(amazonAdSize)

            // A non-null return from loadAd leaves the answer to the callback; otherwise control
            // falls through and result gets null.
            if (request?.loadAd(dtbBidCallback) != null) return
        }
        val message = "HBProviderAmazon - NO SIZE FOUND FOR ${dfpAdConfig}"
        if (DebugConfig.loggingEnabled) {
            Log.e("AdsManager", message, null)
        }
        result.invoke(null)
    }

    override fun initializeComponent(listAdConfig: List<AdConfig>) {
        if (!AdRegistration.isInitialized()) {
            AdRegistration.getInstance(appKey, application)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            // AdsSdk is checked here because its adsLoader supplies the debug flag used to turn on
            // SDK logging.
            if (!AdsSdk.isInitialized) {
                throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
            }
            AdRegistration.enableLogging(AdsSdk.adsLoader.debugMode)
            AdRegistration.enableTesting(hbEnabled)
        }
    }

    //endregion

    companion object
}
