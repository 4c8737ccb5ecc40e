/*
 * Builds a header-bidding provider named "pubmatic" that reads a publisher id, profile id and ad
 * unit from a JSON config and runs one bid request per call for the configured ad type.
 * initializeComponent should run first: it stores a shared network helper holding the store URL
 * and sets the log level. getHBParameters branches on dfpAdConfig.type. Banners, interstitials and
 * rewarded ads each get an ad object with a BidEventDelegate wrapping BidResultCallback and the
 * caller's callback, a check of the ad's state and then a bid manager request. Paths that stop
 * early answer null, but several state checks return without calling the callback.
 */
package tv.zenbetix.adsmanager.dfp.header_bidding.pubmatic

import android.app.Application
import android.content.Context
import android.util.Log
import com.pubmatic.sdk.common.log.POBLog
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject
import tv.zenbetix.adsmanager.exception.BadAdConfigException
import unnamed.AdConfig
import unnamed.AdProvider
import unnamed.AdRequestUtils
import unnamed.AdSize2
import unnamed.AdSizeList
import unnamed.AdSizeUtils
import unnamed.AdState2
import unnamed.AdUtils
import unnamed.AdsLog
import unnamed.AdsSdk
import unnamed.AppContext
import unnamed.BannerAdState
import unnamed.BannerView2
import unnamed.BidEventDelegate
import unnamed.BidManager
import unnamed.BidResultCallback
import unnamed.DfpAdConfig
import unnamed.InterstitialAdListener
import unnamed.PobAppInfo
import unnamed.PartnerAdData
import unnamed.PobError
import unnamed.PobInterstitial
import unnamed.PobLogLevel
import unnamed.RequestTargeting
import unnamed.RewardedAd2
import unnamed.RewardedBidListener
import unnamed.RewardedAdRegistry
import unnamed.RewardedEventHandler

/**
 * The config must hold string keys publisherId and adUnit and an integer profileId; org.json
 * throws JSONException if any is missing or has the wrong type, so construction fails.
 */
class HBProviderPubmatic @Throws(JSONException::class) constructor(
        application: Application,
        dfpAdConfig: DfpAdConfig,
        testAds: Boolean,
        providerConfig: JSONObject
) : AdProvider(application, dfpAdConfig, testAds) {

  //PUBMATIC_PARAMS
  private val publisherId: String
  private val profileId: Int
  private val adUnit: String

  override val providerName: String
    get() = "pubmatic"

  init {
    publisherId = providerConfig.getString("publisherId")
    profileId = providerConfig.getInt("profileId")
    adUnit = providerConfig.getString("adUnit")
    AdsLog.v("$TAG - newInstance " +
        "publisherId=$publisherId, " +
        "profileId=$profileId, " +
        "adUnit=$adUnit " +
        "testAds=$testAds")
  }

  override fun getHBParameters(customTargetForBidRequest: Map<String, Any?>?,
                               result: (Any?) -> Unit)
  {

    AdsLog.v("$TAG - getHBParameters publisherId:$publisherId profileId:$profileId adUnit=$adUnit")

    // dfpAdConfig.type is matched against the "banner", "interstitial" and "reward" constants; any
    // other type answers null at once.
    when(dfpAdConfig.type) {
      BANNER -> {
        // The banner asks for a single size, taken from the configured ad format.
        val adSize = AdSizeUtils.getAdSize(application, dfpAdConfig.adFormat)
        val bannerView = BannerView2(
            application,
            publisherId,
            profileId,
            adUnit,
            arrayOf(AdSize2(adSize.width, adSize.height)))
        bannerView.adRequest?.hbEnabled = hbEnabled
        // Bid results for the banner are routed to the caller's callback with type id 17.
        bannerView.setBidEventListener(
            BidEventDelegate(BidResultCallback(BANNER_TYPE_ID, bannerView, result)))
        val impression = bannerView.impression
        // The copied sizes are used only in the null check below.
        val adUnitSize = bannerView.adRequestData?.sizes?.copyOf()
        // Without a bid manager, impression or sizes, the method logs an error, answers null and
        // nothing is loaded.
        if (bannerView.bidManager == null || impression == null || adUnitSize == null) {
          POBLog.error("POBBannerView",
              "Unable to process loadAd() please ensure banner is initialized with valid ad tag details and ad sizes.")
          result.invoke(null)
        } else {
          // Only a view in DEFAULT state is moved to LOADING and loaded, with refresh turned off
          // first; in any other state the state is logged and the callback is not called here.
          if (bannerView.state == BannerAdState.DEFAULT) {
            bannerView.state = BannerAdState.LOADING
            bannerView.refreshEnabled = false
            bannerView.loadAd()
          } else {
            POBLog.error(
                "POBBannerView",
                "Skipping loadAd() as ad is already in %s state",
                bannerView.state.name
            )
          }
        }
      }

      INTERSTITIAL -> {


        // Each call builds a new interstitial object, so its state, bid manager and bid response
        // start fresh.
        val POBInterstitial = PobInterstitial(profileId, application, publisherId, adUnit)
        val initialRequest = POBInterstitial.adRequest
        // A missing request is only warned about here; the safe call skips hbEnabled, and the
        // check below then answers null.
        if (initialRequest == null) {
          POBLog.warn("POBInterstitial",
              "Please check if you have provided valid details while constructing an Ad object")
        }
        initialRequest?.hbEnabled = hbEnabled
        POBInterstitial.setBidEventListener(
            BidEventDelegate(
                BidResultCallback(
                    INTERSTITIAL_TYPE_ID,
                    POBInterstitial,
                    result
                )
            )
        )
        val impression = AdRequestUtils.getImpression(POBInterstitial.adRequest)
        // Without a request or impression, error 1001 is logged and the caller gets null.
        if (POBInterstitial.adRequest == null || impression == null) {
          POBLog.error("POBInterstitial", "Failed to receive ad with error - " + PobError(
              1001,
              "Missing ad request parameters. Please check input parameters."
          ))
          POBLog.error("POBInterstitial", "Missing ad request parameters. Please check input parameters.")
          result.invoke(null)
          return
        }

        // LOADING and SHOWING return with nothing sent, LOADED and FAILED clear the ad and return,
        // and READY hands over still-valid bids; every other case falls through to a new bid
        // request.
        when (POBInterstitial.state) {
          AdState2.LOADING -> {
            POBLog.debug("POBInterstitial", "Can't make new request. Ad is loading.")
            return
          }

          AdState2.SHOWING -> {
            POBLog.debug("POBInterstitial", "Can't make new request while Ad is showing")
            return
          }

          AdState2.LOADED, AdState2.FAILED -> {
            POBLog.error(
                "POBInterstitial",
                "Can't make new request. Please show already loaded ad before requesting a new one."
            )

            POBInterstitial.clearAd()
            return
          }

          AdState2.READY -> {
            POBLog.debug("POBInterstitial", "Sharing bids through bid event delegate.")

            // When validation leaves no bids, or no listener is set, the ad counts as expired and
            // a new request follows.
            val availableBids = BidManager.validate(POBInterstitial.bidResponse)

            if (POBInterstitial.bidEventListener != null && availableBids != null && availableBids.count() > 0) {
              (POBInterstitial.bidEventListener as BidEventDelegate).deliverBids(
                  POBInterstitial,
                  availableBids
              )
              return
            } else {
              POBLog.info("POBInterstitial", "Ad has expired.")
            }
          }

          else -> {}
        }//end when

        // The state is set to LOADING before the request, so a second call on this object stops at
        // the LOADING branch.
        POBInterstitial.state = AdState2.LOADING
        val partnerDataStore = POBInterstitial.partnerDataStore
        // adRequest was checked non-null above, so the forced reads hold on this path.
        partnerDataStore?.loadData(POBInterstitial.adRequest!!.profileId, POBInterstitial.adRequest!!.adUnit)
        POBLog.info(
            "POBInterstitial",
            "Requesting new bid from state - %s.",
            POBInterstitial.state
        )
        // The earlier bid response is dropped so it can't be delivered along with the new bids.
        POBInterstitial.bidResponse = null

        if (POBInterstitial.adRequest != null) {
          //Requesting new bid
          val screenAdSize = AdUtils.getScreenAdSize(application.applicationContext)
          val requestImpression = AdRequestUtils.getImpression(POBInterstitial.adRequest)
          if (requestImpression != null) {
            // The impression targets the screen size and carries it as its only ad size.
            requestImpression.targeting = RequestTargeting(2, screenAdSize)
            requestImpression.adSizes = AdSizeList(arrayOf(screenAdSize))
            val orientation = AdUtils.getOrientation(application.applicationContext)
            POBInterstitial.extras["orientation"] = orientation
            // The request time is stored in whole seconds.
            POBInterstitial.requestTime = System.currentTimeMillis() / 1000

            val POBRequest = POBInterstitial.adRequest!!
            // A bid manager is built only when the object has none, and an existing one is reused.
            if (POBInterstitial.bidManager == null) {
              var partnerAdData: PartnerAdData? = null
              val partnerDataStore1 = POBInterstitial.partnerDataStore
              if (partnerDataStore1 != null) {
                // Partner data is looked up by the request's profile id as a string; a missing key
                // leaves partnerAdData null.
                partnerAdData =
                    partnerDataStore1.partnerMap[POBRequest.profileId.toString()]

                //Clears existing partner request entry
                if (POBInterstitial.requestParams != null) POBInterstitial.requestParams!!.clear()
                val errorMsg = String.format(
                    "%s: No mapping found",
                    "NO_PARTNER_DETAILS"
                )
                POBLog.debug(
                    "POBInterstitial",
                    "Client-side partner data loading is failed with error = %s",
                    errorMsg
                )
              }
              var requeswtConfig = AdRequestUtils.createConfig(
                  application,
                  POBRequest,
                  partnerAdData
              )
              // The new manager reports bids to an InterstitialAdListener for this ad.
              POBInterstitial.bidManager = BidManager.create(
                  application, POBRequest, POBInterstitial.requestParams,
                  requeswtConfig, POBInterstitial.customRequestTarget
              ).apply {
                listener = InterstitialAdListener(POBInterstitial, 0)
              }
            }
            // The method returns after asking for bids, and results reach the caller only through
            // the listeners set above.
            POBInterstitial.bidManager?.requestBids()
            return
          }
        }
        // This is reached only when the request has no impression, and error 1001 goes to the ad's
        // onError.
        POBInterstitial.onError(
            PobError(1001, "Missing ad request parameters. Please check input parameters."),
            true
        )
      }

      REWARDED -> {
        // A new event handler is created for each rewarded call.
        val eventHandler = RewardedEventHandler()
        // Looks up or creates the rewarded ad instance for this ad unit
        val rewardedAd: RewardedAd2? = synchronized(RewardedAd2::class.java) {
          // Invalid mandatory parameters yield null here, which later answers the callback with
          // null.
          if (!AdRequestUtils.isValidAdParams(application, publisherId, adUnit, eventHandler)) {
            POBLog.error(
                "POBRewardedAd",
                "One or more invalid mandatory parameters found. Please verify Publisher id = %s, Profile id = %d, ad unit id = %s, Event handler = %s",
                publisherId, profileId, adUnit, RewardedEventHandler::class.java.name
            )
            null
          } else {
            // The flag is set to "true" just above, so each call builds a fresh RewardedAd2.
            val instanceParams = HashMap<String, String>(1)
            instanceParams["AllowMultipleInstancesForAdUnit"] = "true"
            var instance: RewardedAd2? = null
            try {
              val allowMultipleInstances = instanceParams["AllowMultipleInstancesForAdUnit"]
              if (allowMultipleInstances != null && allowMultipleInstances.toBoolean()) {
                instance = RewardedAd2(application, publisherId, profileId, adUnit, eventHandler)
              } else {
                val identifier = instanceParams["Identifier"]
                if (AdUtils.isNullOrEmpty(identifier)) {
                  POBLog.error("POBRewardedAd", "Invalid handler identifier")
                } else {
                  val instances = RewardedAdRegistry.getInstance().getInstanceMap()
                  val existingAd = instances[identifier]
                  if (existingAd == null) {
                    val newAd = RewardedAd2(application, publisherId, profileId, adUnit, eventHandler)
                    instance = newAd
                    instances[identifier] = newAd
                    POBLog.info("POBRewardedAd", "Creating new rewarded ad - %s", newAd.hashCode())
                  } else {
                    instance = existingAd
                    POBLog.info("POBRewardedAd", "Returning existing rewarded ad - %s", existingAd.hashCode())
                  }
                }
              }
            } catch (e: Exception) {
              POBLog.error("POBRewardedAd", "Unable to get rewarded ad instance - " + e.message)
            }
            instance
          }
        }

        if (rewardedAd == null) {
          result.invoke(null)
        } else {
          // As for interstitials, a missing request is only warned about and hbEnabled is skipped.
          val initialRequest = rewardedAd.adRequest
          if (initialRequest == null) {
            POBLog.warn("POBRewardedAd",
                "Please check if you have provided valid details while constructing an Ad object")
          }
          initialRequest?.hbEnabled = hbEnabled
          rewardedAd.setBidEventListener(
              BidEventDelegate(
                  BidResultCallback(
                      REWARDED_TYPE_ID,
                      rewardedAd,
                      result
                  )
              )
          )
          val rewardedAdRequest = rewardedAd.adRequest
          // A missing request logs error 1001 and returns without calling the callback.
          if (rewardedAdRequest == null) {
            val error = PobError(
                1001,
                "Missing ad request parameters. Please check input parameters."
            )
            POBLog.error("POBRewardedAd", "Failed to receive ad with error - $error")
            POBLog.error("POBRewardedAd", "Missing ad request parameters. Please check input parameters.")
            return
          }

          when (rewardedAd.state) {
            AdState2.LOADING -> {
              POBLog.debug("POBRewardedAd", "Can't make new request. Ad is loading.")
              return
            }
            AdState2.SHOWING -> {
              POBLog.debug("POBRewardedAd", "Can't make new request while Ad is showing")
              return
            }
            // Unlike the interstitial branch, LOADED and FAILED clear the ad without logging an
            // error.
            AdState2.LOADED, AdState2.FAILED -> {
              rewardedAd.clearAd()
              return
            }
            AdState2.READY -> {
              POBLog.debug("POBRewardedAd", "Sharing bids through bid event delegate.")

              // The rewarded ad validates its bids field rather than a bid response.
              val availableBids = BidManager.validate(rewardedAd.bids)
              if (rewardedAd.bidEventListener != null && availableBids != null && availableBids.count() > 0) {
                (rewardedAd.bidEventListener as BidEventDelegate).deliverBids(
                    rewardedAd,
                    availableBids
                )
                return
              } else {
                POBLog.info("POBRewardedAd", "Ad has expired.")
              }
            }
            else -> {}
          }//end when


          val partnerDataStore =
              rewardedAd.partnerDataStore
          partnerDataStore?.loadData(
              rewardedAdRequest.profileId,
              rewardedAdRequest.adUnit
          )
          // Earlier bids are cleared before the new request is built.
          rewardedAd.bids = null

          val context: Context = rewardedAd.context
          val screenAdSize = AdUtils.getScreenAdSize(context.applicationContext)
          val impression = AdRequestUtils.getImpression(rewardedAdRequest)
          // A missing impression puts the state back to DEFAULT before returning, so a later call
          // on this object can start again.
          if (impression == null) {
            val error = PobError(
                1001,
                "Missing ad request parameters. Please check input parameters."
            )
            rewardedAd.state = AdState2.DEFAULT
            POBLog.error("POBRewardedAd", "Failed to receive ad with error - $error")
            return
          }
          // Only the targeting is set on the rewarded impression, and its ad sizes are left as
          // they are.
          impression.targeting = RequestTargeting(2, screenAdSize)
          // LOADING is set only after the impression check, so the early return above never leaves
          // the ad stuck in LOADING.
          rewardedAd.state = AdState2.LOADING
          rewardedAd.requestTime = System.currentTimeMillis() / 1000
          val POBRequest = rewardedAd.adRequest!!
          if (rewardedAd.bidManager == null) {
            var partnerAdData: PartnerAdData? = null
            if (partnerDataStore != null) {
              partnerAdData = partnerDataStore.partnerMap[POBRequest.profileId.toString()]
              //Clears existing partner request entry
              if (rewardedAd.requestParams != null) rewardedAd.requestParams!!.clear()
              val errorMsg = String.format(
                  "%s: No mapping found",
                  "NO_PARTNER_DETAILS"
              )
              POBLog.debug(
                  "POBRewardedAd",
                  "Client-side partner data loading is failed with error = %s",
                  errorMsg
              )
            }
            val requestConfig = AdRequestUtils.createConfig(
                context.applicationContext,
                POBRequest,
                partnerAdData
            )
            // The rewarded config also carries the ad's own targeting, which the interstitial
            // config does not get.
            requestConfig.targeting = rewardedAd.targeting
            rewardedAd.bidManager = BidManager.create(
                rewardedAd.context, POBRequest,
                rewardedAd.requestParams,
                requestConfig, rewardedAd.customRequestTarget
            )
                .apply {
                  // Bids for the rewarded ad are reported to a RewardedBidListener.
                  listener = RewardedBidListener(rewardedAd)
                }
          }
          rewardedAd.bidManager?.requestBids()
        }
      }

      else -> result.invoke(null)
    }
  }

  /**
   * Setup runs only while the shared network helper is unset, so after one success later calls do
   * nothing; AdsSdk must be initialized or IllegalStateException is thrown.
   */
  override fun initializeComponent(listAdConfig: List<AdConfig>) {
    if (AppContext.getInstance().networkHelper == null) {
      AdsLog.v("$TAG - init SDK")
      val networkHelper = PobAppInfo()
      if (!AdsSdk.isInitialized) {
        throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
      }
      val storeUrl = AdsSdk.adsLoader.storeUrl
      try {
        // A store URL that does not parse is logged when logging is enabled and raises
        // BadAdConfigException, and the helper stays unset so a later call tries again.
        networkHelper.url = URL(storeUrl)
      } catch (e: MalformedURLException) {
        val message = "$TAG - unable to parse storeUrl=$storeUrl"
        if (AdsLog.enabled) {
          Log.e("AdsManager", message, e)
        }
        throw BadAdConfigException()
      }
      // The helper is stored only after its URL parsed, so shared state is set only on success.
      AppContext.getInstance().networkHelper = networkHelper

      if (!AdsSdk.isInitialized) {
        throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
      }
      // Debug mode in the ads loader turns POBLog output on at Debug level, and otherwise logging
      // is off.
      POBLog.setLogLevel(
          if (AdsSdk.adsLoader.debugMode)
            PobLogLevel.Debug
          else
            PobLogLevel.Off
      )
    }
  }

  companion object {
    private val TAG = HBProviderPubmatic::class.java.simpleName

    /**
     * The type strings are matched against dfpAdConfig.type, and each type has an id that is
     * passed to BidResultCallback.
     */
    private const val BANNER = "banner"
    private const val BANNER_TYPE_ID = 17
    private const val INTERSTITIAL = "interstitial"
    private const val INTERSTITIAL_TYPE_ID = 16
    private const val REWARDED = "reward"
    private const val REWARDED_TYPE_ID = 18
  }



}
