/*
 * Builds the app's dependency graph one binding at a time: each SwitchingProvider instance pairs
 * the component with an integer id, and get() runs the branch for that id to construct the object.
 * Each branch gets its inputs from the component's provider fields, static helpers on
 * AppComponent, the Hilt application-context module or the component's network and core modules,
 * then casts the result to T. A provider field read inside a branch may itself be resolved through
 * another SwitchingProvider, so a call can walk down a chain of bindings before it returns. Ids 0,
 * 14, 45, 66–68 and 91 return factory objects that hold this provider. Id 94 also assigns static
 * fields on ContactClient and ContactService. Any id outside 0–96 raises an AssertionError.
 */
package unnamed

import androidx.preference.PreferenceManager
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.telsanex.contact.data.network.RestInterface
import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.regex.Pattern
import android.content.SharedPreferences
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import dagger.internal.Provider

/**
 * Every branch casts a concrete object to the erased T, so the runtime does not check the cast
 * here; if a provider were created with an id whose type does not match its declared T, the
 * ClassCastException would appear where the caller first uses the value.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingProvider<T>(
    @JvmField val component: AppComponent,
    @JvmField val switchId: Int
) : Provider<T> {

    /**
     * Each call runs its branch again, and most branches construct fresh objects, so whether
     * callers share one instance depends on how the component wraps this provider, not on this
     * method.
     */
    override fun get(): T = when (switchId) {
        // The factory receives this provider and the index 0; ids 66, 67 and 68 build the same
        // type with 1, 2 and 3, so that second number, not switchId, tells those factory instances
        // apart.
        0 -> SwitchingFactory(this, 0) as T
        // SessionFlag wraps the SessionState from sessionStateProvider with the argument 1 here;
        // the FeedSettings branch (36) wraps the same kind of state with 0.
        1 -> StartupCoordinator(
            component.preferenceSourceProvider.get() as PreferenceSource,
            component.localStorageProvider.get() as LocalStorage,
            SessionFlag(component.sessionStateProvider.get() as SessionState, 1),
            AppComponent.connectivityInfo(component)
        ) as T
        // The OkHttp client comes from the network module, combined with a setup value that a
        // static helper on AppComponent derives from the component.
        2 -> NetworkModule.provideOkHttpClient(
            component.networkModule,
            AppComponent.okHttpClientSetup(component)
        ) as T
        3 -> {
            // Every branch that needs a Context asks the application-context module for it at that
            // moment; the Context is not kept in a field of this provider.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ContextHolder(context) as T
        }
        4 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // The object built here takes the Context and the AppEnvironment; branch 94 later
            // casts the contactFormSetupProvider result to ContactFormConfig, so that provider
            // must yield a ContactFormConfig or the cast there throws ClassCastException.
            ContactFormConfig(context, component.appEnvironmentProvider.get() as AppEnvironment) as T
        }
        5 -> AppEnvironment() as T
        6 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // A new PermissionChecker is built for each NotificationPublisher, while the
            // notification settings come from a static helper and the quota from
            // storageQuotaProvider.
            NotificationPublisher(
                context,
                AppComponent.notificationSettings(component),
                component.storageQuotaProvider.get() as StorageQuota,
                PermissionChecker()
            ) as T
        }
        7 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            NetworkModule.provideContextService(context) as T
        }
        8 -> StorageQuota(AppComponent.storageStats(component)) as T
        9 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            NetworkModule.provideEnvironmentService(
                context,
                component.appEnvironmentProvider.get() as AppEnvironment
            ) as T
        }
        10 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            LocalStorage(context) as T
        }
        11 -> SessionState(AppComponent.sessionStore(component)) as T
        // The LinkResolver is built inline, so this handler and ShortcutPublisher (78) each hold
        // their own resolver instance.
        12 -> DeepLinkHandler(
            LinkResolver(),
            component.eventTrackerProvider.get() as EventTracker,
            component.eventSourceProvider.get() as EventSource
        ) as T
        13 -> EventSourceImpl(AppComponent.eventLog(component)) as T
        14 -> DelegatingFactory(this) as T
        // ContentStores gathers nine stores in a fixed argument order: client, article, tag,
        // category, author, section, tag page, category page and video; the store branches 18–26
        // each take the content client as well.
        15 -> ContentStores(
            component.contentClientProvider.get() as ContentClient,
            component.articleStoreProvider.get() as ArticleStore,
            component.tagStoreProvider.get() as TagStore,
            component.categoryStoreProvider.get() as CategoryStore,
            component.authorStoreProvider.get() as AuthorStore,
            component.sectionStoreProvider.get() as SectionStore,
            component.tagPageStoreProvider.get() as TagPageStore,
            component.categoryPageStoreProvider.get() as CategoryPageStore,
            component.videoStoreProvider.get() as VideoStore
        ) as T
        // The content client is configured from a component-derived config and the Moshi instance
        // that id 17 creates through NetworkModule.
        16 -> NetworkModule.provideContentClient(
            AppComponent.contentClientConfig(component),
            component.moshiProvider.get() as Moshi
        ) as T
        17 -> NetworkModule.provideMoshi() as T
        // The article store depends on the category store, and the category store depends on an
        // EventChannel, so resolving this binding can construct several others first.
        18 -> ArticleStore(
            component.contentClientProvider.get() as ContentClient,
            component.categoryStoreProvider.get() as CategoryStore,
            DispatcherSet()
        ) as T
        // Each store gets its own DispatcherSet instance; none of the store branches reuse one.
        19 -> CategoryStore(
            component.contentClientProvider.get() as ContentClient,
            component.eventChannelProvider.get() as EventChannel,
            DispatcherSet()
        ) as T
        20 -> EventChannel(component.eventSourceProvider.get() as EventSource) as T
        21 -> TagStore(component.contentClientProvider.get() as ContentClient, DispatcherSet()) as T
        22 -> AuthorStore(component.contentClientProvider.get() as ContentClient, DispatcherSet()) as T
        23 -> SectionStore(component.contentClientProvider.get() as ContentClient, DispatcherSet()) as T
        24 -> TagPageStore(
            component.contentClientProvider.get() as ContentClient,
            component.tagStoreProvider.get() as TagStore,
            DispatcherSet()
        ) as T
        25 -> CategoryPageStore(
            component.contentClientProvider.get() as ContentClient,
            component.categoryStoreProvider.get() as CategoryStore,
            DispatcherSet()
        ) as T
        26 -> VideoStore(component.contentClientProvider.get() as ContentClient, DispatcherSet()) as T
        27 -> ContentRepository(
            component.contentApiProvider.get() as ContentApi,
            component.storeSynchronizerProvider.get() as StoreSynchronizer
        ) as T
        // The ContentApi is built from the API OkHttp client and the Retrofit builder, which come
        // from the branches that configure headers, caching and Moshi.
        28 -> NetworkModule.provideContentApi(
            component.apiOkHttpClientProvider.get() as OkHttpClient,
            component.retrofitBuilderProvider.get() as Retrofit.Builder
        ) as T
        29 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // The API client is derived from the base client on provider2 plus request headers and
            // a cache policy, both of which read from the EventSource.
            NetworkModule.provideApiOkHttpClient(
                context,
                component.provider2.get() as OkHttpClient,
                component.requestHeadersProvider.get() as RequestHeaders,
                component.cachePolicyProvider.get() as CachePolicy
            ) as T
        }
        30 -> RequestHeaders(
            component.eventSourceProvider.get() as EventSource,
            AppComponent.headerValues(component)
        ) as T
        31 -> CachePolicy(component.eventSourceProvider.get() as EventSource, CacheClock()) as T
        // The Retrofit builder gets the EventSource and the same Moshi provider used by the
        // content client.
        32 -> NetworkModule.provideRetrofitBuilder(
            component.eventSourceProvider.get() as EventSource,
            component.moshiProvider.get() as Moshi
        ) as T
        33 -> StoreSynchronizer(component.contentStoresProvider.get() as ContentStores, DispatcherSet()) as T
        // HomeFeedManager takes its repository from provider27, while the feed loader, settings
        // and cache come from their own providers; FeedLoader (35) and FeedCache (38) also share
        // the settings and event tracker.
        34 -> HomeFeedManager(
            component.appEnvironmentProvider.get() as AppEnvironment,
            DispatcherSet(),
            component.feedLoaderProvider.get() as FeedLoader,
            component.feedSettingsProvider.get() as FeedSettings,
            component.eventTrackerProvider.get() as EventTracker,
            component.feedCacheProvider.get() as FeedCache,
            component.provider27.get() as ContentRepository
        ) as T
        35 -> FeedLoader(
            component.contentApiProvider.get() as ContentApi,
            component.feedSettingsProvider.get() as FeedSettings,
            component.feedCacheProvider.get() as FeedCache,
            component.eventTrackerProvider.get() as EventTracker
        ) as T
        36 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // FeedSettings combines the Context, defaults and a SessionFlag built with 0, the
            // counterpart of the flag built with 1 in branch 30.
            FeedSettings(
                context,
                DispatcherSet(),
                component.feedDefaultsProvider.get() as FeedDefaults,
                SessionFlag(component.sessionStateProvider.get() as SessionState, 0)
            ) as T
        }
        37 -> FeedDefaults() as T
        // FeedCache needs ContentStores and UserPreferences, and UserPreferences (39) needs
        // SharedPreferences from branch 40.
        38 -> FeedCache(
            component.contentClientProvider.get() as ContentClient,
            DispatcherSet(),
            component.contentStoresProvider.get() as ContentStores,
            component.userPreferencesProvider.get() as UserPreferences
        ) as T
        39 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            UserPreferences(context, component.sharedPreferencesProvider.get() as SharedPreferences) as T
        }
        40 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // AndroidX returns the default SharedPreferences file for the application package, and
            // the check throws NullPointerException if the result is null, so a missing value
            // fails here rather than in UserPreferences or SdkPreferences.
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            Preconditions.checkNotNullFromProvides(preferences)
            preferences as T
        }
        // Guava's ImmutableSet keeps insertion order and drops duplicates, so the generic web
        // handler comes first and the fallback handler last; if both provider-supplied handlers
        // were equal, the set would hold three entries instead of four.
        41 -> UrlRouter(
            component.contactFormSetupProvider.get() as ContactFormSetup,
            ImmutableSet.of<UrlHandler>(
                WebUrlHandler(),
                component.primaryUrlHandlerProvider.get() as UrlHandler,
                component.secondaryUrlHandlerProvider.get() as UrlHandler,
                FallbackUrlHandler()
            )
        ) as T
        42 -> ContactLauncher(component.contactFormSetupProvider.get() as ContactFormSetup) as T
        43 -> {
            val matcher = PathMatcher()
            Pattern.compile("^/.*-[0-9]+$")
            matcher as T
        }
        // DateTextFormatter pairs an IndexedFormatter built with 2 and the locale formatter that
        // the component itself supplies.
        44 -> DateTextFormatter(IndexedFormatter(2), component.localeFormatter()) as T
        45 -> ProviderFactory(this) as T
        46 -> StoreStatusReader(component.storeClientProvider.get() as StoreClient) as T
        47 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val client = component.provider2.get() as OkHttpClient
            // The service key comes from the core module and is checked for null before
            // ServiceConnector is built; a null key throws NullPointerException here.
            val serviceKey = component.coreModule.serviceKey
            Preconditions.checkNotNullFromProvides(serviceKey)
            ServiceConnector(context, client, serviceKey) as T
        }
        // ArticleSyncer combines stores, API, network state, download scheduling and the offline
        // manager, so resolving it pulls in the download and offline graph below.
        48 -> ArticleSyncer(
            component.contentStoresProvider.get() as ContentStores,
            component.contentApiProvider.get() as ContentApi,
            component.networkMonitorProvider.get() as NetworkMonitor,
            component.downloadSchedulerProvider.get() as DownloadScheduler,
            DispatcherSet(),
            component.offlineManagerProvider.get() as OfflineManager
        ) as T
        49 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            NetworkMonitor(context) as T
        }
        50 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // The scheduler needs DownloadStorage, and DownloadStorage (51) needs ContentStores,
            // so scheduling and storage both sit above the store set.
            DownloadScheduler(context, component.downloadStorageProvider.get() as DownloadStorage) as T
        }
        51 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            DownloadStorage(context, component.contentStoresProvider.get() as ContentStores) as T
        }
        52 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // OfflineManager takes eleven dependencies; several of them, such as the scheduler,
            // stores, API and feed classes, are also inputs to DownloadWorkerFactory (53) and
            // ArticleSyncer (48).
            OfflineManager(
                context,
                component.downloadSchedulerProvider.get() as DownloadScheduler,
                component.eventChannelProvider.get() as EventChannel,
                component.contentStoresProvider.get() as ContentStores,
                component.contentApiProvider.get() as ContentApi,
                component.storeSynchronizerProvider.get() as StoreSynchronizer,
                component.downloadWorkerFactoryProvider.get() as DownloadWorkerFactory,
                component.eventTrackerProvider.get() as EventTracker,
                DispatcherSet(),
                component.feedLoaderProvider.get() as FeedLoader,
                component.feedCacheProvider.get() as FeedCache
            ) as T
        }
        53 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // The worker factory uses the base OkHttp client on provider2, the same one the API
            // client and contact client build on.
            DownloadWorkerFactory(
                context,
                component.downloadStorageProvider.get() as DownloadStorage,
                component.downloadSchedulerProvider.get() as DownloadScheduler,
                component.userPreferencesProvider.get() as UserPreferences,
                component.contentStoresProvider.get() as ContentStores,
                component.provider2.get() as OkHttpClient,
                DispatcherSet()
            ) as T
        }
        // CategorySyncer and ContentRefresher (55) both combine ContentStores with the repository
        // on provider27, and the syncer also takes the network monitor to know about connectivity.
        54 -> CategorySyncer(
            component.contentStoresProvider.get() as ContentStores,
            component.provider27.get() as ContentRepository,
            DispatcherSet(),
            component.storeSynchronizerProvider.get() as StoreSynchronizer,
            component.contentApiProvider.get() as ContentApi,
            component.networkMonitorProvider.get() as NetworkMonitor
        ) as T
        55 -> ContentRefresher(
            component.contentStoresProvider.get() as ContentStores,
            component.provider27.get() as ContentRepository,
            DispatcherSet()
        ) as T
        56 -> PageCounter() as T
        57 -> ArticlePrefetcher(
            component.contentStoresProvider.get() as ContentStores,
            component.contentApiProvider.get() as ContentApi,
            DispatcherSet(),
            component.localStorageProvider.get() as LocalStorage,
            component.offlineManagerProvider.get() as OfflineManager,
            component.networkMonitorProvider.get() as NetworkMonitor
        ) as T
        // FeedRepository reads from NewsStore and the category, video and section tables, all of
        // which sit on the SQLDelight database built in branch 60.
        58 -> FeedRepository(
            component.newsStoreProvider.get() as NewsStore,
            component.categoryTableProvider.get() as CategoryTable,
            component.videoTableProvider.get() as VideoTable,
            component.sectionTableProvider.get() as SectionTable,
            DispatcherSet()
        ) as T
        59 -> NewsStore(
            component.feedDatabaseProvider.get() as FeedDatabase,
            component.sectionTableProvider.get() as SectionTable,
            component.videoTableProvider.get() as VideoTable,
            DispatcherSet()
        ) as T
        60 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // SQLDelight's Android driver opens the named database file through the given schema,
            // creating it when the file is new; each call to this branch builds a new driver over
            // the same file.
            val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, context, "feed.db")
            // Column adapters convert between Kotlin values and stored column values; the category
            // adapter wraps one built from all CategoryKind values.
            val categoryAdapter = CategoryRowAdapter(FeedColumnAdapter(CategoryKind.values()))
            // Publication and modification dates get two separate adapter instances built with the
            // same argument.
            val publicationDateAdapter = FeedColumnAdapter(1)
            val modificationDateAdapter = FeedColumnAdapter(1)
            val readingTimeAdapter = ReadingTimeColumnAdapter.instance
            val authorsAdapter = AuthorsColumnAdapter()
            val ratioAdapter = RatioColumnAdapter.instance
            val focusPointAdapter = FocusPointColumnAdapter.instance
            // NewsAdapter receives its column adapters through property assignments, so all six
            // must be set before it is passed to FeedDatabaseImpl.
            val newsAdapter = NewsAdapter()
            newsAdapter.publicationDateAdapter = publicationDateAdapter
            newsAdapter.modificationDateAdapter = modificationDateAdapter
            newsAdapter.readingTimeAdapter = readingTimeAdapter
            newsAdapter.authorsAdapter = authorsAdapter
            newsAdapter.ratioAdapter = ratioAdapter
            newsAdapter.focusPointAdapter = focusPointAdapter
            val newsToTagAdapter = NewsToTagAdapter(2)
            val sectionAdapter = SectionRowAdapter(null)
            // The video adapter reuses the same reading-time adapter instance as the news rows.
            val videoAdapter = VideoAdapter(readingTimeAdapter, 2)
            // FeedDatabaseImpl receives the driver and then the table adapters in the order
            // category, news, news-to-tag, section, video.
            FeedDatabaseImpl(driver, categoryAdapter, newsAdapter, newsToTagAdapter, sectionAdapter, videoAdapter) as T
        }
        // The section, video and category tables each wrap the FeedDatabase from
        // feedDatabaseProvider with their own DispatcherSet.
        61 -> SectionTable(component.feedDatabaseProvider.get() as FeedDatabase, DispatcherSet()) as T
        62 -> VideoTable(component.feedDatabaseProvider.get() as FeedDatabase, DispatcherSet()) as T
        63 -> CategoryTable(component.feedDatabaseProvider.get() as FeedDatabase, DispatcherSet()) as T
        64 -> {
            val purchaseHistory = component.purchaseHistoryProvider.get() as PurchaseHistory
            val storeClient = component.storeClientProvider.get() as StoreClient
            // The purchase config from the core module is checked for null before the verifier is
            // built; a null value throws NullPointerException at this point.
            val purchaseConfig = component.coreModule.purchaseConfig
            Preconditions.checkNotNullFromProvides(purchaseConfig)
            PurchaseVerifier(purchaseHistory, storeClient, purchaseConfig) as T
        }
        65 -> PaywallState() as T
        // Same factory type as id 0, distinguished by index 1; ids 67 and 68 continue with 2 and
        // 3.
        66 -> SwitchingFactory(this, 1) as T
        67 -> SwitchingFactory(this, 2) as T
        68 -> SwitchingFactory(this, 3) as T
        69 -> ReaderEventUploader(component.contentApiProvider.get() as ContentApi) as T
        70 -> ReaderEventQueue(
            DispatcherSet(),
            component.readerTrackingDatabaseProvider.get() as ReaderTrackingDatabase
        ) as T
        71 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val moshi = component.moshiProvider.get() as Moshi
            // Reader tracking keeps its own database file, separate from the feed database, and
            // stores tracker events through a JSON column adapter backed by the shared Moshi
            // instance.
            val driver = AndroidSqliteDriver(ReaderTrackingSchema.instance, context, "ReaderTracking.db")
            val trackerEventsAdapter = TrackerEventsAdapter(JsonColumnAdapter(moshi, 1))
            TrackerQueries(driver, trackerEventsAdapter) as T
        }
        // LaunchTracker pairs the event tracker with remote settings, which RemoteFeedSettings
        // (79) and ReviewConfig (87) also read.
        72 -> LaunchTracker(
            component.eventTrackerProvider.get() as EventTracker,
            component.remoteSettingsProvider.get() as RemoteSettings
        ) as T
        73 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val dispatcherSet = DispatcherSet()
            // The consent reader is fetched once for SdkLauncher and again at 364 for the consent
            // initializer; whether both are the same object depends on how consentReaderProvider
            // is scoped.
            val consentReader = component.consentReaderProvider.get() as ConsentReader
            val contactFormSetup = component.contactFormSetupProvider.get() as ContactFormSetup
            val sdkOptions = component.sdkOptionsProvider.get() as SdkOptions
            val sdkPreferences = component.sdkPreferencesProvider.get() as SdkPreferences
            val sdkIdentity = AppComponent.sdkIdentity(component)
            val applicationContextModule = component.applicationContextModule
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
            val sdkLogger = SdkLogger()
            val appIdentifier = component.appIdentifier()
            // The Application instance, not just a Context, is needed by both SDK initializers.
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            val initializerConsentReader = component.consentReaderProvider.get() as ConsentReader
            // The array keeps the consent initializer before the application initializer; the
            // consent one also receives the default region from SdkRegions.
            val initializers = arrayOf<SdkInitializer>(
                ConsentSdkInitializer(application, initializerConsentReader, SdkRegions.defaultRegion),
                ApplicationSdkInitializer(application)
            )
            val appEnvironment = component.appEnvironmentProvider.get() as AppEnvironment
            SdkLauncher(
                context,
                dispatcherSet,
                consentReader,
                contactFormSetup,
                sdkOptions,
                sdkPreferences,
                sdkIdentity,
                sdkLogger,
                appIdentifier,
                initializers,
                appEnvironment
            ) as T
        }
        74 -> SessionCounter() as T
        75 -> SdkPreferences(component.sharedPreferencesProvider.get() as SharedPreferences) as T
        76 -> {
            val contactFormSetup = component.contactFormSetupProvider.get() as ContactFormSetup
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // PrivacyController takes the contact form setup first and the Context second, the
            // reverse of most branches, and adds tracker, environment and privacy state.
            PrivacyController(
                contactFormSetup,
                context,
                component.eventTrackerProvider.get() as EventTracker,
                component.appEnvironmentProvider.get() as AppEnvironment,
                component.privacyStateProvider.get() as PrivacyState
            ) as T
        }
        77 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ShareHelper(context) as T
        }
        78 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ShortcutPublisher(context, LinkResolver()) as T
        }
        79 -> RemoteFeedSettings(
            component.remoteSettingsProvider.get() as RemoteSettings,
            component.feedSettingsProvider.get() as FeedSettings
        ) as T
        // ConsentPrompter combines consent preferences (81), a ConsentCounter (82) and the launch
        // state with the event tracker.
        80 -> ConsentPrompter(
            component.eventTrackerProvider.get() as EventTracker,
            component.consentPreferencesProvider.get() as ConsentPreferences,
            component.consentCounterProvider.get() as ConsentCounter,
            component.launchStateProvider.get() as LaunchState
        ) as T
        81 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            ConsentPreferences(context) as T
        }
        82 -> ConsentCounter() as T
        83 -> ShareLauncher(component.shareHelperProvider.get() as ShareHelper) as T
        // The article screen loader draws on seven providers, including the article and category
        // syncers and the content refresher built in branches 48, 54 and 55.
        84 -> ArticleScreenLoader(
            component.contentStoresProvider.get() as ContentStores,
            component.imageLoaderProvider.get() as ImageLoader,
            component.articleSyncerProvider.get() as ArticleSyncer,
            component.contentRefresherProvider.get() as ContentRefresher,
            component.eventTrackerProvider.get() as EventTracker,
            component.categorySyncerProvider.get() as CategorySyncer,
            component.localStorageProvider.get() as LocalStorage
        ) as T
        // MediaPageLoader takes the renderer registry from branch 86 together with the offline,
        // network and download dependencies.
        85 -> MediaPageLoader(
            component.contentStoresProvider.get() as ContentStores,
            component.offlineManagerProvider.get() as OfflineManager,
            component.contentApiProvider.get() as ContentApi,
            DispatcherSet(),
            component.networkMonitorProvider.get() as NetworkMonitor,
            component.imageLoaderProvider.get() as ImageLoader,
            component.mediaRendererRegistryProvider.get() as MediaRendererRegistry,
            component.downloadSchedulerProvider.get() as DownloadScheduler
        ) as T
        // Guava's ImmutableMap returns null for keys it lacks, so this registry resolves a
        // renderer only for MediaKind.Picture.
        86 -> MediaRendererRegistry(ImmutableMap.of(MediaKind.Picture, PictureRenderer())) as T
        // ReviewController and ReviewConfig are built inline rather than through providers, so
        // each call creates new instances of both around the shared review prompt and remote
        // settings.
        87 -> ReviewCoordinator(
            component.eventTrackerProvider.get() as EventTracker,
            component.localStorageProvider.get() as LocalStorage,
            ReviewController(
                component.reviewPromptProvider.get() as ReviewPrompt,
                ReviewConfig(component.remoteSettingsProvider.get() as RemoteSettings)
            )
        ) as T
        88 -> ClipboardHelper() as T
        89 -> PaywallTracker() as T
        90 -> PaywallShare(component.shareHelperProvider.get() as ShareHelper) as T
        91 -> DeferredFactory(this) as T
        92 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // Here the contactFormSetupProvider result is cast to ContactSettings, while other
            // branches cast it to ContactFormSetup and branch 94 to ContactFormConfig, so that
            // object has to satisfy all three types.
            ContactFormPresenter(
                context,
                DispatcherSet(),
                component.contactFormSetupProvider.get() as ContactSettings
            ) as T
        }
        93 -> {
            val storeClient = component.storeClientProvider.get() as StoreClient
            // The store config is checked for null before StoreRestorer is built, just as the
            // subscription config is in branch 96.
            val storeConfig = component.coreModule.storeConfig
            Preconditions.checkNotNullFromProvides(storeConfig)
            StoreRestorer(storeClient, storeConfig) as T
        }
        94 -> {
            // Configures the contact client and its REST interface.
            val contactFormSetup = component.contactFormSetupProvider.get() as ContactFormSetup
            // The contact client uses the base OkHttp client on provider2 rather than the API
            // client configured with headers and caching.
            val client = component.provider2.get() as OkHttpClient
            val builder = ContactClientBuilder(6)
            // The app id is read from the ContactFormConfig; if the provider yields any other
            // type, the cast throws ClassCastException.
            builder.appId = (contactFormSetup as ContactFormConfig).appId
            builder.okhttp = client
            // A JVM system property can override the base URL, and the built-in default is used
            // only when the property is unset.
            builder.url = System.getProperty("contact.api.url") ?: "https://contact.example"
            // The builder values are copied into static fields on ContactClient, so every call to
            // this branch overwrites what earlier calls set; a null app id throws
            // NullPointerException and a null client or URL throws
            // UninitializedPropertyAccessException.
            ContactClient.appId = (builder.appId as ContactAppId?)!!
            ContactClient.okhttp = builder.okhttp as OkHttpClient?
                ?: throw UninitializedPropertyAccessException("lateinit property okhttp has not been initialized")
            // The custom header, custom field and extra fields are never set on the builder here,
            // so they carry whatever ContactClientBuilder holds by default.
            ContactClient.customHeader = builder.customHeader as String?
            ContactClient.endpoint = builder.url as String?
                ?: throw UninitializedPropertyAccessException("lateinit property url has not been initialized")
            ContactClient.customField = builder.customField as String?
            ContactClient.extraFields = builder.extraFields as HashMap<*, *>?
            val service = ContactService.instance
            // The Retrofit setup reads the endpoint and client back from ContactClient, so the
            // assignments above must run first or these reads would throw.
            val retrofitBuilder = Retrofit.Builder()
            val endpoint = ContactClient.endpoint
                ?: throw UninitializedPropertyAccessException("lateinit property endpoint has not been initialized")
            // Retrofit throws IllegalArgumentException for a malformed base URL or for one whose
            // path does not end in a slash, so an overriding system property must meet that rule.
            retrofitBuilder.baseUrl(endpoint)
            val okHttpClient = ContactClient.okhttp
                ?: throw UninitializedPropertyAccessException("lateinit property okhttp has not been initialized")
            retrofitBuilder.client(okHttpClient)
            // The contact API uses Gson for JSON conversion, unlike the content API, which is
            // configured with Moshi.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            val retrofit = retrofitBuilder.build()
            // The REST interface is stored on ContactService, and the service instance is then
            // installed as ContactClient's repository, so the repository is wired to a service
            // that already has its interface.
            ContactService.restInterface = retrofit.create(RestInterface::class.java)
            ContactClient.repository = service
            // ContactInitializer takes no arguments, so the result of this binding is the static
            // ContactClient and ContactService state set above, plus the returned marker object.
            ContactInitializer() as T
        }
        95 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            // ContactSender gets the same contact settings as the presenter (92) and also the
            // EventSource.
            ContactSender(
                context,
                DispatcherSet(),
                component.contactFormSetupProvider.get() as ContactSettings,
                component.eventSourceProvider.get() as EventSource
            ) as T
        }
        96 -> {
            val purchaseHistory = component.purchaseHistoryProvider.get() as PurchaseHistory
            val storeClient = component.storeClientProvider.get() as StoreClient
            // The subscription config is checked for null before SubscriptionChecker is built,
            // mirroring the purchase-config check in branch 64.
            val subscriptionConfig = component.coreModule.subscriptionConfig
            Preconditions.checkNotNullFromProvides(subscriptionConfig)
            SubscriptionChecker(purchaseHistory, storeClient, subscriptionConfig) as T
        }
        else -> throw AssertionError(switchId)
    }
}
