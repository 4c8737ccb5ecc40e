/*
 * Initialises a set of ad network adapters and decides whether ads may be served. The constructor
 * publishes a false serving flag, then launches a coroutine in the given scope that loads the page
 * hit id on the IO dispatcher and then runs initProviders. initProviders reloads slot configs,
 * passes consent to each adapter and ends in ENABLED or DISABLED. getAd and showInterstitial
 * return or load ads only while canServe holds, and changeState republishes that flag on each
 * state change.
 */
package unnamed

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages all ads integration
 *
 * This class is responsible for retrieving the configuration for each page and initialising the supported
 * advertising SDKs.  Depending on the outcome of the initialisation an [AdsLoader] will be enabled or disabled.
 * If disabled, [getAd] returns null.
 */
class AdsLoader constructor(
    val context: Context,
    private val providers: Array<AdNetworkAdapter>,
    private val config: AdConfigSource,
    val storeUrl: String,
    private val packageName: String?,
    val debugMode: Boolean,
    private val loadAdsOnInit: Boolean,
    val appVersion: String,
    val environment: AdsEnvironment,
    val consentProvider: ConsentReader?,
    defaultPageHitId: String,
    adFree: Boolean,
    scope: CoroutineScope,
    private val configLoader: ConfigLoader,
    val interstitialLoader: InterstitialLoader,
    initTrigger: InitTrigger?
): AdsLoaderApi {
    /**
     * Setting this does not update enabledFlow by itself; the new value is published at the next
     * changeState call.
     */
    var adFree: Boolean

    var state: AdsState
    private val enabledFlow: MutableStateFlow<Boolean>
    /**
     * Refers to the same flow object as enabledFlow, so both always show the same value.
     */
    val enabledState: MutableStateFlow<Boolean>
    /**
     * Set up the page hit id
     */
    private var pageHitId: String? = null
    val defaultPageHitId: String

    /**
     * Keyed by adapter name, so of two adapters with the same name only the later one is kept, at
     * the position of the first.
     */
    val activeProviders: LinkedHashMap<String, AdNetworkAdapter> = LinkedHashMap()
    init {
        DebugConfig.debugMode = debugMode

        // With state NOT_INIT, canServe is false at this point whatever adFree is, so the flow
        // starts out false.
        this.adFree = true
        this.state = AdsState.NOT_INIT

        this.enabledFlow = MutableStateFlow(canServe())
        this.enabledState = enabledFlow
        this.adFree = adFree
        this.enabledState.value = canServe()

        this.defaultPageHitId = defaultPageHitId
        // The page hit id is loaded before initProviders runs, and both run in order inside this
        // one coroutine.
        scope.launch {
            fetchPageHitId(context)
            initProviders()
            // The consent the providers started with, then each change of it, updates the ads' state.
            if (initTrigger != null) collectItemStore(consentProvider!!, initTrigger)
        }
    }

    suspend fun fetchPageHitId(context: Context) {
        pageHitId = withContext(Dispatchers.IO) {
            loadPageHitId(context)
        }
    }

    /**
     * Initialise all advertising SDKs
     */
    suspend fun initProviders() {
        // The earlier state is read before it is set to INITIALISING, which also publishes false
        // so that getAd returns null for the whole run.
        val currentState = state
        changeState(AdsState.INITIALISING)
        val currentlyEnabled = currentState == AdsState.ENABLED
        // Providers enabled by a previous initialisation are disabled first
        if (currentlyEnabled) {
            for (provider in activeProviders.values) {
                provider.disable()
            }
        }
        // The map is rebuilt from the constructor's adapters on every run, and the configs are
        // cleared so that aliases from an earlier load are not kept.
        activeProviders.clear()
        for (provider in providers) {
            activeProviders.put(provider.name, provider)
        }
        configLoader.configs.clear()

        withContext(Dispatchers.IO) {
            loadConfigs(config, configLoader, activeProviders)
        }

        // A null consentProvider gives UNKNOWN for both statuses; a non-null one that is not a
        // ConsentManager makes this cast throw ClassCastException.
        val gdprStatus = (consentProvider as ConsentManager?)?.gdprConsent?.state ?: ConsentState.UNKNOWN
        val usPrivacyStatus = (consentProvider as ConsentManager?)?.usPrivacyStatus() ?: ConsentState.UNKNOWN
        for (provider in activeProviders.values) {
            if (loadAdsOnInit) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            provider.updateConsent(context, gdprStatus, usPrivacyStatus, debugMode)
        }
        /**
         * Ads are only enabled when not ad-free and the GDPR consent status allows them
         */
        val currentGdprStatus = (consentProvider as ConsentManager?)?.gdprConsent?.state
        // For example, with adFree false and GDPR consent granted, every adapter is enabled and
        // the state becomes ENABLED; with adFree true or no consentProvider the state is DISABLED,
        // and no adapter is enabled.
        val adsLoaderState = if ( !adFree && consentProvider != null && currentGdprStatus != null && currentGdprStatus.isGranted() ) {
            for (provider in activeProviders.values) {
                provider.enable()
            }
            AdsState.ENABLED
        } else {
            AdsState.DISABLED
        }
        changeState(adsLoaderState)
    }

    fun canServe():Boolean {
        return isEnabled() && !adFree
    }

    /**
     * Get an ad slot by its configuration alias
     * @param   configAlias  Alias of the slot configuration
     */
    fun getAd(context: Context, lifecycleOwner: LifecycleOwner, configAlias: String): Ad2? {
        // Returns null while ads cannot be served, when the alias has no config, or when the
        // config creates no ad.
        return if (canServe()) {
            val slot = configLoader.configs[configAlias]
            slot?.createAd(context, lifecycleOwner)
        } else {
            null
        }
    }

    fun getConfig(alias: String): AdConfig? {
        return configLoader.configs[alias]
    }

    fun isEnabled(): Boolean {
        return state == AdsState.ENABLED
    }

    fun showInterstitial(
        activity: FragmentActivity,
        slotId: String,
        callback: LoadCallback?,
        autoShow: Boolean,
        autoShowMinDelayMS: Long,
        ows: AdSlot?,
    ) {
        // The process lifecycle owner is used, so the ad is tied to the app's lifecycle rather
        // than to the activity.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val slot = getAd(context, lifecycleOwner, slotId) as? InterstitialAd2
        if (slot != null) {
            if (ows != null) {
                slot.setAdContext(ows)
            }
            val manager = interstitialLoader
            // The earlier interstitial state is reset and released before the new ad is stored,
            // and it is stored only through a weak reference.
            with(manager.loaderState) {
                reset()
                release()
                interstitialRef = WeakReference(slot)
                // Any earlier callback is always dropped, so a null callback leaves none set.
                if (loadCallback != null) {
                    loadCallback = null
                }
                if (callback != null) {
                    loadCallback = callback
                }
                if (autoShow) {
                    loader = AutoShowParams(autoShowMinDelayMS, WeakReference(activity))
                }
            }
            // The shared listener and the activity are set before trigger so that the load's
            // events reach the loader state set up above.
            slot.setListener(
                manager.interstitialListener
            )
            slot.setActivity(activity)
            slot.trigger()
        } else {
            // In ENABLED or DISABLED, a disabled loader reports "not enabled" first, and adFree is
            // checked only when enabled. Any other null result, including a slot that is not an
            // InterstitialAd2, reports a missing config. For example, state DISABLED gives "Ads
            // are not enabled".
            when (state) {
                AdsState.ENABLED, AdsState.DISABLED -> {
                    callback?.let {
                        if (!isEnabled()) {
                            it.onLoadFailed("Ads are not enabled")
                        } else if (adFree) {
                            it.onLoadFailed("AdsLoader working in AdFree mode")
                        } else {
                            it.onLoadFailed("No config found for $slotId")
                        }
                    }
                }
                else -> {
                    callback?.onLoadFailed("AdsLoader is not initialized")
                }

            }
        }
    }

    /**
     * Set the [AdsLoader] state and publish whether ads can be served
     */
    fun changeState(n: AdsState) {
        // The state is stored before canServe is read, so the published value reflects the new
        // state.
        state = n

        val b = canServe()
        enabledFlow.value = b
    }
}
