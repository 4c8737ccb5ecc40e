/*
 * Gives each injected object the dependencies it needs, picked by its runtime class and built from
 * the AppComponent's providers and from objects this injector makes. Most shared objects sit in
 * lazy properties, so each is built when a target first needs it and later targets get the same
 * instance; a few helpers are made anew on each injection. Lazy bodies run only after
 * construction, so they may use properties declared further down. Plain properties are set top to
 * bottom.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import tv.zenbetix.adsmanager.cmp.ConsentHelper
import com.telsanex.contact.ui.FormActivity
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import java.io.File
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.avengers.kiosk.ui.all.AllMagsFragment
import com.telsanex.bliss.ui.all.pager.pms.AllPMSViewModel
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagFragment
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagFragment
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagViewModel
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.news.list.section.SectionNewsListFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.avengers.ui.settings.SettingsFragment
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel

/**
 * Sets the injected fields of the Application and of the app's screens from the component, as
 * Hilt's generated injectors do. What the app shares (tracker, ads, account) is built once.
 */
class ComponentInjector(private val component: AppComponent) : Injector {
    /**
     * Cast from the context provider's field, so construction throws a ClassCastException if that
     * value is not an Application; it must stay above every plain property that uses it.
     */
    private val application = component.contextProvider.a as Application
    /**
     * Resolved once from the component; the ad manager, the splash screen's consent helper and the
     * settings screen share this reader, the last two casting it back to ConsentManager.
     */
    private val consentReader by lazy { component.consentReaderProvider.get() as ConsentReader }
    private val brandConfig by lazy { component.brandConfigProvider.get() as BrandConfig }
    /**
     * Computed once, so the Application and the ad manager get the same session id.
     */
    private val pageHitId by lazy { component.sessionId() }
    /**
     * An anonymous RewardedAdListener that overrides nothing; the one instance goes both to the ad
     * manager and to every splash view model.
     */
    private val subscriptionState = object : RewardedAdListener {}
    /**
     * Built from billing on first use and shared by the Application, its user-rights helper, the
     * subscription controller and the subscription screen.
     */
    private val refreshSubscriptionState by lazy { RefreshSubscriptionState(billing) }
    /**
     * One account client over session storage in the Application; it fills both account slots of
     * the session, bookmark and newsletter use cases and backs the user store.
     */
    private val account by lazy { AccountApiClient(storage = SessionStorage(application)) }.also { ServiceRegistry.register(it, application) }
    private val accountViewModels by lazy {
        // One factory for the login and profile fragments; each AccountViewModel it makes gets a
        // new use case and network info but the shared account's sessions.
        viewModelFactory { initializer { AccountViewModel(UserSessionUseCase(account, account, ConnectivityNetworkInfo(application)), account.sessions) } }
    }
    private val tracker by lazy {
        // The Google Analytics provider is wrapped in lazy, so it is made only when the tracker
        // reads the value.
        val analytics = listOf(lazy<AnalyticsProvider> { GoogleAnalyticsProvider(application, null) })
        // This one WitnessTracker serves as tracker, news tracker and analytics tracker across the
        // screens and inside the article component.
        WitnessTracker(application, WitnessConfig(application, true, analytics, emptyList(), null), PushHelper(), TrackerConfig())
    }
    private val ads by lazy {
        // Two ad adapters in this order: the DFP adapter, which also gets the consent reader, then
        // Outbrain.
        val adapters = arrayOf(DfpAdapter(application, consentReader, object : AdEventHandler {}), OutbrainProvider(application))
        // Built once and handed to the Application, splash, article, list and settings screens, so
        // all of them share one ad manager.
        AdsManager(
            application, AppDispatchers(), consentReader, brandConfig, DefaultRemoteConfig(), PreferenceHelper(application),
            subscriptionState, object : AdInspector {}, pageHitId, adapters, DebugConfig,
        )
    }
    private val contactClient by lazy { component.provider94.get() as ContactInitializer }
    private val accountHelper by lazy {
        val bookmarkSync = AccountBookmarkSync(BookmarkRepository(account, account, ConnectivityNetworkInfo(application)), newsStore, newsDetailRepository)
        // The value from the component's okHttpClientProvider must be a TorviToManager, or this
        // cast throws when the controller is first needed.
        SubscriptionController(component.okHttpClientProvider.get() as TorviToManager, bookmarkSync, refreshSubscriptionState, ClearSubscriptionState(application))
    }
    private val contentApiClient by lazy { ContentApiClient(ApiClientConfig(application, null)) }
    private val newsDetailRepository by lazy {
        // The lambda reads the news page template from the raw resource to its end, closing the
        // reader through use, each time it is called.
        NewsDetailRepository(contentApiClient) { HtmlContent(application.resources.openRawResource(com.telsanex.caminteresse.R.raw.news_page_template).bufferedReader().use { it.readText() }, null) }
    }
    private val readerViewModels by lazy {
        // One page loader, shared by every TokenService that the factory below creates.
        val pageLoader = PageLoader(
            dataService, issueHelper, magazineApi, kioskDispatchers,
            NetworkInfo2(application), MagazineRepositoryImpl(dataService), PageReaderFormatHandler(emptySet()), pageStorage
        )
        viewModelFactory {
            initializer {
                // A new TokenService for each view model request; the reader event queue comes
                // from the component.
                TokenService(
                    application, magazineApi, kioskDatabase, pageStorage, pageLoader, IssueDataStore(kioskDatabase, kioskDispatchers),
                    billing, component.provider70.get() as ReaderEventQueue, kioskDispatchers
                )
            }
        }
    }
    private val kioskDispatchers by lazy { AppDispatchers() }
    private val kioskDatabase by lazy { component.contentClientProvider.get() as AppDatabase }
    /**
     * Issue pages are stored under an issues folder in the app's private files directory.
     */
    private val pageStorage by lazy { StorageHelper(File(application.filesDir, "issues")) }
    private val dataService by lazy { DataService(IssueStore(kioskDatabase, pageStorage, kioskDispatchers)) }
    private val billing by lazy { BillingRepository(application) }
    /** The magazine backend; the `magazine.api.url` system property points it elsewhere. */
    private val magazineApi by lazy {
        // Retrofit needs an absolute base URL ending in a slash; a property value without one
        // makes baseUrl throw.
        Retrofit.Builder()
            .baseUrl(System.getProperty("magazine.api.url") ?: "https://api.shop.example/prod/")
            .addCallAdapterFactory(BackendResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    private val catalogStore by lazy { CatalogStore(kioskDatabase, kioskDispatchers) }
    private val brandsUpdater by lazy { BrandsUpdater(CatalogManager(catalogStore), catalogStore, magazineApi) }
    private val magListHelper by lazy { MagListHelper(dataService, issueHelper) }
    /**
     * Gets its own new HashMap; this one DeletionComponent is shared by the mag list helper, the
     * page loader and the kiosk view models.
     */
    private val issueHelper by lazy { DeletionComponent(dataService, pageStorage, HashMap(), magazineApi, kioskDispatchers) }
    private val kioskViewModels by lazy {
        val factory = viewModelFactory {
            // The built factory picks the initializer by the requested view model class.
            initializer { BrandViewModel(dataService.issueStore, brandsUpdater) }
            initializer { DownloadedMagViewModel(dataService, issueHelper) }
            initializer { PurchasedMagViewModel(billing, dataService, issueHelper) }
            initializer { FavoriteMagViewModel(dataService) }
        }
        // Delegating every Factory call to the built factory lets one object also be a
        // KioskViewModelFactory.
        object : KioskViewModelFactory, ViewModelProvider.Factory by factory {}
    }
    private val feedDatabase by lazy { component.feedDatabaseProvider.get() as FeedDatabase }
    private val categoryViewModels by lazy {
        // Joins the local feed database with the content API; both category list fragments use
        // this factory, the slideshow one through CategorySetup.
        val source = SqlDataSource(FeedDatabaseHolder(FeedDatabaseWrapper(feedDatabase, AppDispatchers())), contentApiClient)
        viewModelFactory { initializer { CategoryViewModel(source, ConnectivityNetworkInfo(application)) } }
    }
    private val blissSetup by lazy {
        // The kiosk database factory comes from the component's content client config, and its
        // driver goes to the kiosk module as well.
        val kioskFactory = KioskDatabaseFactory(AppComponent.contentClientConfig(component))
        val imageLoader = component.imageLoaderProvider.get() as ImageLoader
        // The kiosk and slideshow modules share the one tracker; the slideshow module also gets
        // the news store.
        BlissSetup(KioskModule(tracker, kioskFactory, imageLoader, kioskFactory.kioskDriver), SlideshowModule(tracker, newsStore))
    }
    private val newsRemoteRepository by lazy { NewsRemoteRepositoryImpl(contentApiClient, newsStore) }
    /**
     * Both lists are empty; this one setup is shared by the repositories and by the search, list
     * and paging screens.
     */
    private val newsSetup by lazy { DefaultNewsSetup(emptyList(), emptyList()) }
    private val newsStore by lazy { component.newsStoreProvider.get() as NewsStore }
    private val newsRepository by lazy { NewsRepositoryImpl(newsRemoteRepository, newsSetup, newsStore, AppDispatchers()) }
    private val articleConfig by lazy { DefaultAppConfig(brandConfig.siteUrl) }
    /** Reads the account's entitlements; the account API serves no subscription id. */
    private val entitlementRepository by lazy { EntitlementRepository { null } }
    /** The kiosk's issues: the stored ones and, for the shop's years, the magazine backend's. */
    private val magazineRepository by lazy {
        // Issues are fetched through the magazine API client on the kiosk dispatchers; the local
        // repository over the data service is the second source.
        DefaultMagazineRepository(MagazineSources(IssueDataSource(MagazineApiClient(magazineApi), kioskDispatchers)), MagazineRepositoryImpl(dataService))
    }
    private val articleComponent by lazy {
        // The user id is read from the account's current session on each call, and it is null when
        // no session exists.
        val user = UserStore({ account.session?.userId }, SavedNewsQuery(newsStore.driver)) {
            // Any exception from fetching entitlements is caught and turned into an empty list
            // before parsing.
            entitlementRepository.parseEntitlements(runCatching { account.entitlements() }.getOrDefault(emptyList()))
        }
        // Each dependency is passed as a lambda, so the component resolves it on demand; the one
        // user store fills both user slots and the tracker fills three.
        SingletonComponent(application, { newsDetailRepository }, { tracker }, { NewsTracker(tracker) }, { tracker }, { user }, { user })
    }

    /**
     * Only the first matching branch runs, so a class that matches two branches gets the earlier
     * one; a target of any other class is left unchanged.
     */
    override fun inject(target: Any) {
        when (target) {
            is AvengersApplication -> {
                // Stores this injector, with its already built lazies, on the Application.
                target.injector = this
                target.pageHitId = pageHitId
                target.debuggable = DebugConfig
                target.trackingHelper = tracker
                target.advertProvider = ads
                target.refreshSubscriptionState = refreshSubscriptionState
                // A new helper on each injection, over the shared refresh object.
                target.userRightHelper = UserRightHelper(refreshSubscriptionState)
                target.loginStateWatcher = LoginStateWatcher(tracker, account)
                // Push set-up, made from the component's push config, is the one app tool
                // registered.
                target.appToolsInitializer = AppToolsInitializer(setOf(PushSetup(AppComponent.pushConfig(component))))
            }
            is AvengerLoginFragment -> {
                target.viewModelFactory = accountViewModels
                target.userHelper = accountHelper
            }
            is SplashActivity -> {
                target.trackingHelper = tracker
                // A new ConsentHelper each time, over the shared reader cast to ConsentManager.
                target.consentHelper = ConsentHelper(consentReader as ConsentManager)
                // A new factory per injection, but every SplashViewModel shares the ad manager,
                // the listener and the brand config.
                target.viewModelFactory = viewModelFactory { initializer { SplashViewModel(ads, subscriptionState, brandConfig) } }
            }
            is ProfileFragment -> {
                target.viewModelFactory = accountViewModels
                target.userHelper = accountHelper
            }
            is FormActivity -> target.contactClient = contactClient
            is NewsDetailActivity -> {
                // A saved-state factory with the intent's extras as default arguments; a null
                // intent gives null extras.
                target.viewModelFactory = SavedStateViewModelFactory(application, target, target.intent?.extras)
                target.tracker = tracker
                target.brandSetup = brandConfig
                target.newsTracker = tracker
                target.accountHelper = accountHelper
                target.activityResult = ReloginActivityContract(accountHelper)
            }
            is NewsDetailFragment -> {
                // Each fragment gets its own factory and retained wrapper, but all of them wrap
                // the same article component.
                target.newsDetailFactory = ObtainNewsDetailFactory(RetainedComponent(articleComponent))
                target.saveBookmarkHandler = newsStore
                target.brandSetup = brandConfig
                target.deeplinkHandler = NewsDeeplinkHandler(brandConfig.siteUrl)
                target.newsTracker = NewsTracker(tracker)
                target.adsProvider = ads
                target.accountHelper = accountHelper
                target.appConfig = articleConfig
                target.videoSettings = VideoSettings(true)
            }
            is ReaderActivity -> target.viewModelFactory = readerViewModels
            is MagFragment -> {
                target.analyticsTracker = tracker
                target.readerLauncher = ReaderIntents
                target.downloadManager = magListHelper
                target.viewModelFactory = MagViewModelFactory(dataService.issueStore, billing)
                // Must follow the downloadManager assignment above, because it reads that property
                // back from the target.
                target.magazineStateManager = MagazineStateManager(target.downloadManager)
                target.issuesListInitializer = IssuesListInitializer()
            }
            is KioskBrandFragment -> {
                target.brandSetup = brandConfig
                target.viewModelFactory = kioskViewModels
                // A new repository for each fragment, over the shared data service.
                target.magazineRepository = MagazineRepositoryImpl(dataService)
                target.imageLoader = component.imageLoaderProvider.get() as ImageLoader
                target.issuesListInitializer = IssuesListInitializer()
                target.analyticsTracker = tracker
            }
            is FavoriteMagFragment -> {
                target.viewModelFactory = kioskViewModels
                // The click listener comes from the component, not from this injector.
                target.issueClickListener = component.issueClickListener()
            }
            is DownloadedMagFragment -> {
                target.viewModelFactory = kioskViewModels
                target.trackingHelper = tracker
            }
            is PurchasedMagFragment -> {
                target.viewModelFactory = kioskViewModels
                target.magListHelper = magListHelper
                target.trackingHelper = tracker
            }
            is CategoryListFragment -> {
                target.viewModelFactory = categoryViewModels
                target.brandSetup = brandConfig
                target.accountHelper = accountHelper
                target.analyticsTracker = tracker
            }
            is HomeFragment -> {
                target.newsTracker = NewsTracker(tracker)
                target.adsProvider = ads
                target.homeViewModelFactory = HomeViewModel.Factory(newsRemoteRepository, newsStore)
                target.navigator = AppNavigator(target)
                target.blissSetup = blissSetup
            }
            is NewsOfTagListFragment -> {
                target.trackingHelper = tracker
                target.adsProvider = ads
                target.saveBookmarkHandler = newsStore
                // The initializer holds the fragment and reads its newsTag only when the view
                // model is first created.
                target.dependency = viewModelFactory { initializer { TagNewsViewModel(newsRepository, PagingSettings(20), target.newsTag) } }
            }
            is SectionNewsListFragment -> {
                target.trackingHelper = tracker
                target.adsProvider = ads
                target.saveBookmarkHandler = newsStore
                target.sourceFactory = CategoryNewsSourceFactory(newsRemoteRepository, newsSetup)
            }
            is NewsFavoriteFragment -> {
                target.trackingHelper = tracker
                target.saveBookmarkHandler = newsStore
                // A new saved-news query over the news store's driver on each injection.
                target.savedNewsQuery = SavedNewsQuery(newsStore.driver)
            }
            is SearchFragment -> {
                target.newsRepository = newsRemoteRepository
                target.newsSetup = newsSetup
                target.saveBookmarkHandler = newsStore
            }
            is SettingsFragment -> {
                target.trackingHelper = tracker
                target.pushHelper = PushHelper()
                target.navigator = ContactFormScreen()
                target.consentManager = consentReader as ConsentManager
                target.advertProvider = ads
                target.debuggable = DebugConfig
                target.settingsStore = DefaultRemoteConfig()
            }
            is AllMagsFragment -> target.viewModelFactory = viewModelFactory {
                // The arguments are read when the view model is created; requireArguments throws
                // if the fragment has none.
                initializer { AllMagsSharedViewModel(AllMagsArgs.fromBundle(target.requireArguments()).titleIds, kioskDatabase.issueQueries, kioskDispatchers.io) }
            }
            is AllPMSViewModel -> {
                // This target is a view model, not a screen; it gets the kiosk database's issue
                // queries and the dispatchers directly.
                target.issueQueries = kioskDatabase.issueQueries
                target.dispatchers = kioskDispatchers
            }
            is AllDateTitlePagerFragment -> {
                target.trackingHelper = tracker
                target.issuesListInitializer = IssuesListInitializer()
                target.viewModelFactory = viewModelFactory {
                    // The issue id and date are read from the fragment when the initializer runs;
                    // rows are mapped through IssueYearRows::ofTitle.
                    initializer { YearIssuesViewModel(IssueYearQuery(0, kioskDatabase.issueQueries, target.issueId, target.issueDate, IssueYearRows::ofTitle), kioskDispatchers.io) }
                }
            }
            is AllPmsPagerFragment -> {
                target.trackingHelper = tracker
                target.issuesListInitializer = IssuesListInitializer()
                // A plain lambda from year to view model; the view models of all years share one
                // magazine repository.
                target.viewModelFactory = { year -> YearMagazineViewModel(year, magazineRepository) }
            }
            is com.telsanex.avengers.slideshow.section.CategoryListFragment -> {
                target.dependency = CategorySetup(categoryViewModels)
                target.tracker = tracker
            }
            is SlideshowListFragment -> target.analytics = tracker
            is com.telsanex.avengers.slideshow.SlideshowFragment -> target.dependency = SlideshowSetup(newsRemoteRepository)
            is SubscriptionActivity -> {
                target.viewModelFactory = viewModelFactory { initializer { SubscriptionsViewModel(billing, refreshSubscriptionState) } }
                target.subscriptionController = accountHelper
            }
            is NewsletterFragment -> target.viewModelFactory = viewModelFactory {
                // The account fills both of the first two dependencies.
                initializer { NewsletterViewModel(NewsletterDependencies(account, account, ConnectivityNetworkInfo(application))) }
            }
            is com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment -> {
                // Takes position, category, tag and the favorites flag from the fragment, then
                // adds the shared repositories and a new saved-news query.
                target.vmFactory = { position, category, tag, fromFavorites ->
                    NewsDetailPagingViewModel(position, category, tag, fromFavorites, newsRemoteRepository, newsSetup, newsRepository, SavedNewsQuery(newsStore.driver))
                }
                target.newsTracker = NewsTracker(tracker)
            }
        }
    }
}
