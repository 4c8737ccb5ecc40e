package unnamed

import android.app.Application
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import tv.zenbetix.adsmanager.cmp.ConsentHelper

/**
 * Sets the injected fields of the Application and of the app's screens from the component, as
 * Hilt's generated injectors do. What the app shares (tracker, ads, account) is built once.
 */
class ComponentInjector(private val component: AppComponent) : Injector {
    private val application = component.contextProvider.a as Application
    private val consentReader by lazy { component.consentReaderProvider.get() as ConsentReader }
    private val brandConfig by lazy { component.brandConfigProvider.get() as BrandConfig }
    private val pageHitId by lazy { component.sessionId() }
    private val subscriptionState = object : RewardedAdListener {}
    private val refreshSubscriptionState by lazy { RefreshSubscriptionState(BillingRepository(application)) }
    private val account by lazy { AccountApiClient() }
    private val accountViewModels by lazy {
        viewModelFactory { initializer { AccountViewModel(UserSessionUseCase(account, account, ConnectivityNetworkInfo(application)), account) } }
    }
    private val tracker by lazy {
        val analytics = listOf(lazy<AnalyticsProvider> { GoogleAnalyticsProvider(application, null) })
        WitnessTracker(application, WitnessConfig(application, true, analytics, emptyList(), null), PushHelper(), TrackerConfig())
    }
    private val ads by lazy {
        val adapters = arrayOf(DfpAdapter(application, consentReader, object : AdEventHandler {}), OutbrainProvider(application))
        AdsManager(
            application, AppDispatchers(), consentReader, brandConfig, DefaultRemoteConfig(), PreferenceHelper(application),
            subscriptionState, object : AdInspector {}, pageHitId, adapters, DebugConfig,
        )
    }

    override fun inject(target: Any) {
        when (target) {
            is AvengersApplication -> {
                target.injector = this
                target.pageHitId = pageHitId
                target.debuggable = DebugConfig
                target.trackingHelper = tracker
                target.advertProvider = ads
                target.refreshSubscriptionState = refreshSubscriptionState
                target.userRightHelper = UserRightHelper(refreshSubscriptionState)
                target.loginStateWatcher = LoginStateWatcher(tracker, account)
                target.appToolsInitializer = AppToolsInitializer(setOf(PushSetup(AppComponent.pushConfig(component))))
            }
            is ProfileFragment -> target.viewModelFactory = accountViewModels
            is AvengerLoginFragment -> target.viewModelFactory = accountViewModels
            is SplashActivity -> {
                target.trackingHelper = tracker
                target.consentHelper = ConsentHelper()
                target.viewModelFactory = viewModelFactory { initializer { SplashViewModel(ads, subscriptionState, brandConfig) } }
            }
        }
    }
}
