package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Sets up the ads SDK from the brand setup, the remote configuration and the user's consent,
 * and switches the ad providers on or off when the consent changes.
 */
class AdsManager(
    val context: Context,
    appDispatchers: AppDispatchers,
    val consentReader: ConsentReader,
    val brandSetup: BrandSetup,
    val remoteConfig: RemoteConfig,
    val preferenceHelper: PreferenceHelper,
    observeSubscriptionState: RewardedAdListener,
    adInspector: AdInspector,
    val pageHitId: String,
    adProviders: Array<AdNetworkAdapter>,
    val debuggable: Debuggable
) : AdsModule {
    var initialized = false
    /** Whether ads are served, sent each time the state is updated. */
    val stateChannel = MutableSharedFlow<Boolean>(1)
    val stateFlow = stateChannel.asSharedFlow()

    val cmpPending: Boolean
    val isBrandEnabled: Boolean get() = (brandSetup as BrandConfig).adsEnabled

    init {
        val brandConfig = brandSetup as BrandConfig
        brandConfig.prepare()
        cmpPending = false
        if (isBrandEnabled) {
            val applicationContext = context.applicationContext
            remoteConfig as DefaultRemoteConfig
            // A blank remote value falls back to the default ads configuration
            val adsConfigJson = RemoteValues.getInstance().getString("ads_configuration")
                .takeUnless { it.isBlank() }
            val adsConfig = if (adsConfigJson != null) Content(adsConfigJson) else Asset()
            // API 33 and later need the PackageInfoFlags overload. Older levels take plain int
            // flags.
            val versionName = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }!!
            val env = AdsEnvironment.PRODUCTION
            val pageHitId = pageHitId.also {
                // The id must be 3 to 5 lowercase letters or digits, an underscore, groups of
                // 8-4-4-4-12 lowercase letters or digits joined by dashes, an underscore and 10
                // digits. Anything else throws during construction.
                require(Regex("^[a-z0-9]{3,5}_[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}_[0-9]{10}$").matches(it)) {
                    "pageHitID $it does not match this regex ^[a-z0-9]{3,5}_[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}_[0-9]{10}$"
                }
            }
            // The store URL must parse as a java.net.URL. A malformed one becomes an
            // IllegalArgumentException, and the parsed object is discarded.
            val storeUrl = brandConfig.storeUrl.also {
                try {
                    URL(it)
                } catch (e: MalformedURLException) {
                    throw IllegalArgumentException("storeUrl $it is not a valid url")
                }
            }
            val countryIso = brandConfig.siteUrl
            val tagForUnderAgeOfConsent =
                !(isBrandEnabled && (consentReader as ConsentManager).gdprConsent?.state?.isGranted() == true && !cmpPending)
            // The loader calls back into updateState. AdsSdk is marked initialized only after the
            // loader has been assigned.
            AdsSdk.adsLoader = AdsLoader(
                applicationContext,
                adProviders,
                adsConfig,
                storeUrl,
                countryIso,
                false,
                false,
                versionName,
                env,
                consentReader,
                pageHitId,
                tagForUnderAgeOfConsent,
                CoroutineScope(appDispatchers.io),
                ConfigLoader(applicationContext),
                InterstitialLoader()
            ) { updateState() }.also {
                AdsSdk.isInitialized = true
                initialized = true
            }
        } else {
            // With ads off for the brand no loader is built, so this job finds no loader and ends.
            startLoading()
        }
    }

    /**
     * Updates ad logic based on brand config and user consent.
     * Disables ads if ads-free or no consent; enables them otherwise.
     * Calls [AdsLoader] to reflect current state, then starts loading.
     */
    fun updateState() {
        if (isBrandEnabled && (consentReader as ConsentManager).gdprConsent?.state?.isGranted() == true && !cmpPending) {
            AppLog.log()
            getAdsLoader()?.apply {
                adFree = false
                enabledState.value = canServe()
                val provider = consentProvider
                if (provider != null) {
                    val consent = (provider as ConsentManager).gdprConsent?.state
                    if (consent != null && consent.isGranted()) {
                        // Providers are switched on only on the change from DISABLED, so repeated
                        // calls do not enable them twice.
                        if (state == AdsState.DISABLED) {
                            activeProviders.values.forEach(AdNetworkAdapter::enable)
                            changeState(AdsState.ENABLED)
                        }
                    }
                    // Without an answered consent the providers are left as they are
                }
            }
        } else {
            AppLog.log()
            getAdsLoader()?.apply {
                adFree = true
                enabledState.value = canServe()
                // Disabling is likewise done only once, on the change from ENABLED.
                if (state == AdsState.ENABLED) {
                    activeProviders.values.forEach(AdNetworkAdapter::disable)
                    changeState(AdsState.DISABLED)
                }
            }
        }
        stateChannel.tryEmit(getAdsLoader()?.canServe() == true)
        // This runs on both branches. The job itself skips loading when the loader is DISABLED.
        startLoading()
    }

    /**
     * Launches the ad loading job in a background scope.
     */
    fun startLoading() {
        CoroutineScope(Dispatchers.IO).launch {
            val adsLoader = getAdsLoader() ?: return@launch
            if (adsLoader.state == AdsState.DISABLED) {
                return@launch
            }
            // Loading starts only while the loader does not report itself enabled.
            if (!isReady) adsLoader.initProviders()
        }
    }

    /**
     * Safely retrieves the [AdsLoader] instance if initialized.
     * @return The [AdsLoader] instance or null.
     */
    fun getAdsLoader(): AdsLoader? {
        // While this manager's flag is false, callers get null rather than an exception. Once it
        // is set, the SDK must already be initialized.
        return if (!initialized) {
            null
        } else if (AdsSdk.isInitialized) {
            AdsSdk.adsLoader
        } else {
            throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
        }
    }

    /**
     * Whether the ads loader reports itself enabled; false when there is no loader.
     */
    val isReady: Boolean
        get() {
            return getAdsLoader()?.isEnabled() == true
        }

    /**
     * Resolves a [baseUrl]: if absolute, return it; otherwise append it
     * to the brand's site URL.
     */
    fun resolveUrl(baseUrl: String?): String {
        val uri = baseUrl?.let { Uri.parse(it) }?.takeIf { it.isAbsolute }
        // This is plain string concatenation, so the separator must come from the site URL or from
        // the given value.
        return uri?.toString() ?: ((brandSetup as BrandConfig).siteUrl + baseUrl)
    }

    /**
     * Caps interstitial ads by the minimum interval set in the remote configuration.
     * @return `true` if an interstitial can be shown; `false` otherwise.
     */
    fun canShowInterstitial(): Boolean {
        if (isBrandEnabled && (consentReader as ConsentManager).gdprConsent?.state?.isGranted() == true) {
            remoteConfig as DefaultRemoteConfig
            val showingFallbackInterstitialsInSplashEnabled =
                RemoteValues.getInstance().getLong("ads_inter_capping_sec") * 1000
            // A missing timestamp reads as -1. If last shown at t with a 60 s cap, showing is
            // allowed once the time is past t + 60000.
            if (preferenceHelper.prefs.getLong("key_last_time_interstitial_showed", -1L) + showingFallbackInterstitialsInSplashEnabled < System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    /**
     * Shows an interstitial ad if one is loaded and registers [callback] for it;
     * otherwise reports the failure to [callback].
     */
    fun showInterstitial(activity: FragmentActivity, callback: SplashCallback) {
        // Without a loader, the callback is never called.
        val adsLoader = getAdsLoader() ?: return
        val interstitialLoader = adsLoader.interstitialLoader as InterstitialLoader
        val cache = interstitialLoader.loaderState
        val ad = cache.nextAd()
        if (ad != null) {
            // Only one callback stays registered, and the newest caller replaces any earlier one.
            if (cache.loadCallback != null) {
                cache.loadCallback = null
            }
            cache.loadCallback = callback
            interstitialLoader.show(activity, ad)
        } else {
            callback.onFailure("no available interstitial")
        }
    }

    /** No ads are served: the loader is off for this user (no consent, ads off), or not set up yet. */
    val isAdFree: Boolean
        get() = getAdsLoader()?.adFree != false

    /** A video's preroll plays only where ads are served and ready. */
    fun isPrerollEnabled(): Boolean = isReady && !isAdFree

    /** The signed-in user the ads are requested for, once the account has told it; null before. */
    var profile: AdsProfile? = null

    fun currentProfile(): AdsProfile? = profile
}
