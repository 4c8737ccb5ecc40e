/*
 * Registers a header-bidding provider named "facebook" that starts the Audience Network SDK and
 * contributes no bid parameters. initializeComponent starts the SDK only when it is not yet
 * initialized for the application, with this object as the init listener, and then logs the
 * adapter and SDK versions. onInitialized only logs the init result, and getHBParameters always
 * answers its callback with null.
 */
package tv.zenbetix.adsmanager.dfp.header_bidding.facebook

import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import unnamed.AdConfig
import unnamed.AdProvider
import unnamed.AdsLog
import unnamed.DfpAdConfig

class HBProviderFacebook(
    application: Application,
    dfpAdConfig: DfpAdConfig,
    testAds: Boolean,
) : AdProvider(application, dfpAdConfig, testAds), AudienceNetworkAds.InitListener {

  override val providerName: String = "facebook"

  init {
    AdsLog.v("$TAG - newInstance testAds=$testAds")
  }

  override fun initializeComponent(listAdConfig: List<AdConfig>) {

    // Repeated calls skip initialization and version logging once the SDK reports it is
    // initialized for this application.
    if (!AudienceNetworkAds.isInitialized(application)) {

      AdsLog.v("$TAG - init SDK")

      AudienceNetworkAds
          .buildInitSettings(application)
          .withInitListener(this)
          .initialize()

      val mediationAdapter = FacebookMediationAdapter()
      val adatperSdkVersion = mediationAdapter.versionInfo
      val facebookSdkVersion = mediationAdapter.sdkVersionInfo

      // The adapter micro version is split in two, so 102 prints as "1.2" in the last two fields.
      AdsLog.v("$TAG - " + String.format(
          "Adapter version: %d.%d.%d.%d",
          adatperSdkVersion.majorVersion,
          adatperSdkVersion.minorVersion,
          adatperSdkVersion.microVersion / 100,
          adatperSdkVersion.microVersion % 100))
      AdsLog.v("$TAG - " + String.format(
          "SDK version: %d.%d.%d",
          facebookSdkVersion.majorVersion,
          facebookSdkVersion.minorVersion,
          facebookSdkVersion.microVersion))
    }
  }

  /**
   * The result is nullable, so a null result logs the text "null".
   */
  override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
    AdsLog.d("$TAG -FBAudienceNetwork : ${result?.message}")
  }

  override fun getHBParameters(customTargetForBidRequest: Map<String, Any?>?,
                               result: (Any?) -> Unit)
  {
    AdsLog.v("$TAG - getHBParameters")
    // No bid parameters are produced, so the caller always receives null from this provider.
    result.invoke(null)
  }

  companion object {
    private val TAG = HBProviderFacebook::class.java.simpleName
  }

}
