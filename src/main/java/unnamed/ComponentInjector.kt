package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.contact.ui.FormActivity
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import java.io.File
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.telsanex.avengers.kiosk.ui.MagFragment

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
    private val contactClient by lazy { component.provider94.get() as ContactInitializer }
    private val accountHelper by lazy { DefaultAccountHelper { component.okHttpClientProvider.get() } }
    private val newsDetailRepository by lazy { NewsDetailRepository(ContentApiClient(ApiClientConfig(application, null))) }
    private val readerViewModels by lazy {
        val dispatchers = AppDispatchers()
        val database = component.contentClientProvider.get() as AppDatabase
        val storage = StorageHelper(File(application.filesDir, "issues"))
        val dataService = DataService(IssueStore(database, storage, dispatchers))
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("magazine.api.url") ?: "https://api.shop.example/prod/")
            .addCallAdapterFactory(BackendResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        val pageLoader = PageLoader(
            dataService, DeletionComponent(dataService, storage, HashMap(), api, dispatchers), api, dispatchers,
            NetworkInfo2(application), MagazineRepositoryImpl(dataService), PageReaderFormatHandler(emptySet()), storage
        )
        viewModelFactory {
            initializer {
                ReaderViewModel(
                    application, database, storage, pageLoader, IssueDataStore(database, dispatchers),
                    BillingRepository(application), component.provider70.get() as ReaderEventQueue, dispatchers
                )
            }
        }
    }
    private val kioskStore by lazy {
        IssueStore(component.contentClientProvider.get() as AppDatabase, StorageHelper(File(application.filesDir, "issues")), AppDispatchers())
    }
    private val billingRepository by lazy { BillingRepository(application) }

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
            is FormActivity -> target.contactClient = contactClient
            is NewsDetailActivity -> {
                target.viewModelFactory = SavedStateViewModelFactory(application, target, target.intent?.extras)
                target.tracker = tracker
                target.brandSetup = brandConfig
                target.newsTracker = tracker
                target.accountHelper = accountHelper
                target.activityResult = ReloginActivityContract(accountHelper)
            }
            is NewsDetailFragment -> target.repository = newsDetailRepository
            is ReaderActivity -> target.viewModelFactory = readerViewModels
            is MagFragment -> {
                target.analyticsTracker = tracker
                target.readerLauncher = ReaderIntents
                target.downloadManager = MagListHelper(DataService(kioskStore))
                target.viewModelFactory = MagViewModelFactory(kioskStore, billingRepository)
                target.magazineStateManager = MagazineStateManager(target.downloadManager)
                target.issuesListInitializer = IssuesListInitializer()
            }
        }
    }
}
