/*
 * Splash activity that installs the system splash screen, checks its layout, then chooses how the
 * app starts. On first creation, while the view model state is IDLE, it moves the state to LOADING
 * and either shows the consent message or goes straight to startPath. The consent callback also
 * ends in startPath after refreshing the ads' state. startPath launches one of three coroutines in
 * the view model's scope. The choice depends on whether the interstitial loader has a next ad and
 * whether ads are initialized. markReady sets the flag that isReady reports.
 */
package com.telsanex.avengers.ui.splash

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.widget.ContentLoadingProgressBar
import com.telsanex.caminteresse.R
import unnamed.ActivityUtils
import unnamed.AdsManager
import unnamed.AnalyticsTracker
import unnamed.BaseActivity
import unnamed.BrandConfig
import unnamed.CoroutineScopes
import unnamed.CoroutineUtils
import unnamed.DeepLinkUtils
import unnamed.DispatchingCallback
import unnamed.LazyFactory
import unnamed.LazyInitializer
import unnamed.Logs
import unnamed.PageContainer
import unnamed.PageData
import unnamed.PageContext
import unnamed.ScreenEvent
import unnamed.SplashAdvertCoroutine
import unnamed.SplashLoadCoroutine
import unnamed.SplashState
import unnamed.SplashTimeout
import unnamed.TrackedScreen
import unnamed.ObserverAdapter
import unnamed.ViewUtils
import tv.zenbetix.adsmanager.cmp.ConsentHelper

class SplashActivity : BaseActivity(1), TrackedScreen {

    /**
     * Scoped to this activity through viewModels, so its state and jobs survive a configuration
     * change.
     */
    val viewModel: SplashViewModel by viewModels()

    /**
     * Built lazily and cast to PageContext for the first screen-view event.
     */
    override val bindingLazy = LazyFactory.createDefaultLazy(LazyInitializer(this, 16))

    override lateinit var trackingHelper: AnalyticsTracker

    lateinit var consentHelper: ConsentHelper

    /**
     * False until markReady runs. Nothing in this class sets it back.
     */
    private var isReady = false

    override fun isReady(): Boolean {
        return isReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, as the AndroidX splash screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attached only after every required view is found.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Id of the first required view that could not be found.
        var missingId = R.id.appVersionTV
        val appVersionTV = ViewUtils.findChildViewById(view, R.id.appVersionTV) as TextView?
        if (appVersionTV != null) {
            missingId = R.id.horizontalMiddleScreen
            if ((ViewUtils.findChildViewById(view, R.id.horizontalMiddleScreen) as Guideline?) != null) {
                missingId = R.id.progress
                if ((ViewUtils.findChildViewById(view, R.id.progress) as ContentLoadingProgressBar?) != null) {
                    // Content is set only once all three lookups succeed. The guideline and
                    // progress bar are checked for presence but not kept.
                    setContentView(view as ConstraintLayout)
                    appVersionTV.text = "2.1.2"

                    val splashViewModel = viewModel
                    val state = splashViewModel.state
                    val adsManager = splashViewModel.advertProvider as AdsManager
                    // The consent screen's answer updates the ads' state, then the start path runs.
                    val consentLauncher = consentHelper.register(this) {
                        adsManager.updateState()
                        startPath(splashViewModel)
                    }
                    // A recreated activity finds the surviving state past IDLE and skips both
                    // consent and startPath, so the start flow runs once per view model. The
                    // consent launcher above is still registered on every creation.
                    if (state.value == SplashState.IDLE) {
                        state.setState(SplashState.LOADING)
                        // While the user hasn't answered, the consent message comes first.
                        if (!consentHelper.askIfUnanswered(consentLauncher, adsManager.isBrandEnabled)) startPath(splashViewModel)
                    }

                    // The screen view and ActivityUtils setup run on a fresh start, not when
                    // restored from saved state.
                    if (savedInstanceState == null) {
                        trackingHelper.trackScreenView(PageContainer(PageData(null, bindingLazy.value as PageContext)))
                        ActivityUtils.initialize(this)
                    }
                    val handler = DispatchingCallback(this, 13)
                    // Each creation adds a new observer on uiState, with this activity as owner.
                    viewModel.uiState.observe(this, ObserverAdapter(26, handler))
                    return
                }
            }
        }
        // For example, if appVersionTV exists but horizontalMiddleScreen does not, missingId is
        // R.id.horizontalMiddleScreen, and its name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sends a screen event on every resume. A missing is_from_background extra defaults to false
     * and reports foreground.
     */
    override fun onResume() {
        super.onResume()
        val tracker = trackingHelper
        val properties = Bundle()
        properties.putString("screen_type", "splashscreen")
        properties.putString(
            "display_splash",
            if (intent.getBooleanExtra("is_from_background", false)) {
                "background"
            } else {
                "foreground"
            },
        )
        val screenState = ScreenEvent(properties, baseContext)
        tracker.trackScreenView(PageContainer(null, screenState))
    }

    /** Picks one of the three start paths. */
    private fun startPath(splashViewModel: SplashViewModel) {
        // Paths in order: a next ad on the interstitial loader launches SplashLoadCoroutine.
        // Otherwise, initialized ads reset the jobs and launch the advert and deep-link
        // coroutines. Failing both, SplashTimeout is launched. Each launch passes 1000L.
        val adsManager = splashViewModel.advertProvider as AdsManager
        val loader = adsManager.getAdsLoader()
        // A non-null nextAd selects the first path whatever initialized says, and it leaves
        // existing jobs and navigationTarget untouched.
        if (loader != null && loader.interstitialLoader.loaderState.nextAd() != null) {
            Logs.debug.log()
            CoroutineUtils.launch(
                CoroutineScopes.viewModelScope(splashViewModel),
                null,
                null,
                SplashLoadCoroutine(1000L, this, splashViewModel, null),
                3,
            )
        } else if (adsManager.initialized) {
            Logs.debug.log()
            // Earlier jobs are cancelled first so the new advert job is the only one tracked, and
            // it is stored so a later cancelJobs can stop it.
            splashViewModel.cancelJobs()
            splashViewModel.navigationTarget = null
            splashViewModel.advertJob = CoroutineUtils.launch(
                CoroutineScopes.viewModelScope(splashViewModel),
                null,
                null,
                SplashAdvertCoroutine(splashViewModel, this, null),
                3,
            )
            CoroutineUtils.launch(
                CoroutineScopes.viewModelScope(splashViewModel),
                null,
                null,
                DeepLinkUtils(1000L, this, splashViewModel, null),
                3,
            )
            (splashViewModel.brandSetup as BrandConfig).prepare()
        } else {
            Logs.debug.log()
            CoroutineUtils.launch(
                CoroutineScopes.viewModelScope(splashViewModel),
                null,
                null,
                SplashTimeout(1000L, splashViewModel, null),
                3,
            )
        }
    }

    /**
     * Called from outside this class. From then on isReady returns true.
     */
    override fun markReady() {
        isReady = true
    }
}
