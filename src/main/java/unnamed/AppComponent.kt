/*
 * Assembles the app's object graph. The constructor takes the module objects. init then gives each
 * Provider field declared without a value its binding, by passing a numbered index to
 * ComponentProviders.create or to a SwitchingProvider wrapped by w79.a, and the index alone
 * decides what that provider builds. The read-only getters hand the same providers to
 * SwitchingProvider under the names it reads, and the companion functions are builders that
 * combine other providers' get() results with the Android Context in contextProvider.a. The data
 * source is reached through a delegate that init creates empty and later binds to index 13, and
 * sessionId caches one generated identifier in SessionIdCache.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.StatFs
import androidx.core.app.NotificationManagerCompat
import com.telsanex.caminteresse.R
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import java.text.DateFormat
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import androidx.core.content.ContextCompat
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import dagger.internal.Provider

/**
 * Application graph that creates and holds every provider of the app.
 */
class AppComponent(
    @JvmField val contextProvider: hx,
    @JvmField val configProvider: ConfigModule,
    @JvmField val preferencesStore: PreferencesModule,
    @JvmField val dispatcherProvider: DispatcherModule,
    @JvmField val settingsProvider: SettingsModule,
    @JvmField val appModule: AppModule,
    @JvmField val cacheProvider: CacheModule,
    @JvmField val lifecycleProvider: LifecycleModule,
    @JvmField val sessionProvider: SessionModule
) : AppInjector, AppEntryPoint, ComponentEntryPoint, GeneratedComponent {

    /**
     * Points to this same instance, so code reading componentImpl and code holding the component
     * reach the same providers and fields.
     */
    @JvmField val componentImpl: AppComponent = this
    /**
     * Declared without a value, like every Provider field down to provider96. Each is assigned
     * exactly once in init, as Kotlin requires before init finishes. The index used there, not the
     * field name, picks the binding: apiConfigProvider gets 3.
     */
    @JvmField val apiConfigProvider: Provider<*>
    @JvmField val apiSettingsProvider: Provider<*>
    @JvmField val brandConfigProvider: Provider<*>
    @JvmField val consentReaderProvider: Provider<*>
    @JvmField val provider8: Provider<*>
    @JvmField val trackingHelperProvider: Provider<*>
    @JvmField val okHttpClientProvider: Provider<*>
    @JvmField val provider2: Provider<*>
    @JvmField val provider10: Provider<*>
    @JvmField val contentRepositoryProvider: Provider<*>
    @JvmField val accountManagerProvider: Provider<*>
    @JvmField val provider17: Provider<*>
    @JvmField val provider16: Provider<*>
    /**
     * A p62 rather than a plain provider: init creates it with a null field a and later sets a to
     * the index-13 provider. eventSourceProvider and dataSourceWrapper both go through this
     * delegate.
     */
    @JvmField val dataSourceDelegate: p62<Any?>
    @JvmField val provider20: Provider<*>
    @JvmField val provider19: Provider<*>
    @JvmField val provider18: Provider<*>
    @JvmField val provider21: Provider<*>
    @JvmField val provider22: Provider<*>
    @JvmField val provider23: Provider<*>
    @JvmField val provider24: Provider<*>
    @JvmField val provider25: Provider<*>
    @JvmField val provider26: Provider<*>
    @JvmField val provider15: Provider<*>
    @JvmField val provider30: Provider<*>
    @JvmField val provider31: Provider<*>
    @JvmField val provider29: Provider<*>
    @JvmField val provider32: Provider<*>
    @JvmField val provider28: Provider<*>
    @JvmField val provider33: Provider<*>
    @JvmField val provider27: Provider<*>
    @JvmField val provider37: Provider<*>
    @JvmField val provider36: Provider<*>
    @JvmField val provider40: Provider<*>
    @JvmField val provider39: Provider<*>
    @JvmField val provider38: Provider<*>
    @JvmField val provider35: Provider<*>
    @JvmField val provider34: Provider<*>
    /**
     * Set from w79.a(SwitchingProvider(this, 14)) instead of ComponentProviders.create. provider0,
     * provider66, provider67, provider68, provider91 and issueViewModelFactoryProvider are set the
     * same way, each with its own index.
     */
    @JvmField val kioskViewModelFactoryProvider: Provider<*>
    @JvmField val provider42: Provider<*>
    @JvmField val provider43: Provider<*>
    @JvmField val issueNavigatorProvider: Provider<*>
    @JvmField val issuesListInitializerProvider: Provider<*>
    @JvmField val provider47: Provider<*>
    @JvmField val provider46: Provider<*>
    @JvmField val issueViewModelFactoryProvider: Provider<*>
    @JvmField val syncSchedulerProvider: Provider<*>
    @JvmField val provider49: Provider<*>
    @JvmField val provider51: Provider<*>
    @JvmField val provider50: Provider<*>
    @JvmField val provider53: Provider<*>
    @JvmField val provider52: Provider<*>
    @JvmField val articleBookmarkRepositoryProvider: Provider<*>
    @JvmField val issueBookmarkRepositoryProvider: Provider<*>
    @JvmField val pageBookmarkRepositoryProvider: Provider<*>
    @JvmField val contentConverterProvider: Provider<*>
    @JvmField val readInProgressMagazineRepositoryProvider: Provider<*>
    @JvmField val provider60: Provider<*>
    @JvmField val provider61: Provider<*>
    @JvmField val provider62: Provider<*>
    @JvmField val provider59: Provider<*>
    @JvmField val provider63: Provider<*>
    @JvmField val localContentRepositoryProvider: Provider<*>
    @JvmField val remoteContentRepositoryProvider: Provider<*>
    @JvmField val syncConverterProvider: Provider<*>
    @JvmField val provider0: Provider<*>
    @JvmField val provider66: Provider<*>
    @JvmField val provider67: Provider<*>
    @JvmField val provider69: Provider<*>
    @JvmField val provider71: Provider<*>
    @JvmField val provider70: Provider<*>
    @JvmField val provider68: Provider<*>
    @JvmField val provider72: Provider<*>
    @JvmField val provider74: Provider<*>
    @JvmField val provider75: Provider<*>
    @JvmField val provider73: Provider<*>
    @JvmField val provider76: Provider<*>
    @JvmField val provider77: Provider<*>
    @JvmField val provider78: Provider<*>
    @JvmField val provider79: Provider<*>
    @JvmField val provider81: Provider<*>
    @JvmField val provider82: Provider<*>
    @JvmField val provider80: Provider<*>
    @JvmField val provider83: Provider<*>
    @JvmField val provider84: Provider<*>
    @JvmField val provider86: Provider<*>
    @JvmField val provider85: Provider<*>
    @JvmField val provider87: Provider<*>
    @JvmField val provider88: Provider<*>
    @JvmField val provider89: Provider<*>
    @JvmField val provider90: Provider<*>
    @JvmField val provider92: Provider<*>
    @JvmField val provider91: Provider<*>
    @JvmField val provider93: Provider<*>
    @JvmField val provider94: Provider<*>
    @JvmField val provider95: Provider<*>
    @JvmField val provider96: Provider<*>
    // Names SwitchingProvider reads: each is the provider created with the index of the case that
    // builds what the name is read as.
    val applicationContextModule: hx get() = contextProvider
    /**
     * Returns the index-5 provider, the one networkClient reads as ApiSettings.
     */
    val appEnvironmentProvider: Provider<*> get() = apiSettingsProvider
    val storageQuotaProvider: Provider<*> get() = provider8
    val localStorageProvider: Provider<*> get() = provider10
    /**
     * Returns the index-11 provider, which repositoryAction and contentHolder read as
     * ContentRepository. This name and contentRepositoryProvider give the same Provider object.
     */
    val sessionStateProvider: Provider<*> get() = contentRepositoryProvider
    /**
     * Returns the delegate, not the index-13 provider, so a read made before the binding in init
     * reaches a delegate whose target is still null.
     */
    val eventSourceProvider: Provider<*> get() = dataSourceDelegate
    val contactFormSetupProvider: Provider<*> get() = brandConfigProvider
    val contentStoresProvider: Provider<*> get() = provider15
    val contentClientProvider: Provider<*> get() = provider16
    val moshiProvider: Provider<*> get() = provider17
    val articleStoreProvider: Provider<*> get() = provider18
    val categoryStoreProvider: Provider<*> get() = provider19
    val eventChannelProvider: Provider<*> get() = provider20
    val tagStoreProvider: Provider<*> get() = provider21
    val authorStoreProvider: Provider<*> get() = provider22
    val sectionStoreProvider: Provider<*> get() = provider23
    val tagPageStoreProvider: Provider<*> get() = provider24
    val categoryPageStoreProvider: Provider<*> get() = provider25
    val videoStoreProvider: Provider<*> get() = provider26
    val contentApiProvider: Provider<*> get() = provider28
    val apiOkHttpClientProvider: Provider<*> get() = provider29
    val requestHeadersProvider: Provider<*> get() = provider30
    val cachePolicyProvider: Provider<*> get() = provider31
    val retrofitBuilderProvider: Provider<*> get() = provider32
    val storeSynchronizerProvider: Provider<*> get() = provider33
    val feedLoaderProvider: Provider<*> get() = provider35
    val feedSettingsProvider: Provider<*> get() = provider36
    val feedDefaultsProvider: Provider<*> get() = provider37
    val feedCacheProvider: Provider<*> get() = provider38
    val userPreferencesProvider: Provider<*> get() = provider39
    val sharedPreferencesProvider: Provider<*> get() = provider40
    /**
     * Returns the index-48 provider, which syncManager reads as the article BookmarkRepository.
     */
    val articleSyncerProvider: Provider<*> get() = articleBookmarkRepositoryProvider
    val networkMonitorProvider: Provider<*> get() = provider49
    val downloadSchedulerProvider: Provider<*> get() = provider50
    val downloadStorageProvider: Provider<*> get() = provider51
    val offlineManagerProvider: Provider<*> get() = provider52
    val downloadWorkerFactoryProvider: Provider<*> get() = provider53
    /**
     * Returns the index-54 provider, which syncManager reads as the issue BookmarkRepository.
     */
    val categorySyncerProvider: Provider<*> get() = issueBookmarkRepositoryProvider
    /**
     * Returns the index-55 provider, which syncManager reads as the page BookmarkRepository.
     */
    val contentRefresherProvider: Provider<*> get() = pageBookmarkRepositoryProvider
    val newsStoreProvider: Provider<*> get() = provider59
    val feedDatabaseProvider: Provider<*> get() = provider60
    val sectionTableProvider: Provider<*> get() = provider61
    val videoTableProvider: Provider<*> get() = provider62
    val categoryTableProvider: Provider<*> get() = provider63
    val readerTrackingDatabaseProvider: Provider<*> get() = provider71
    val sdkPreferencesProvider: Provider<*> get() = provider75
    val shareHelperProvider: Provider<*> get() = provider77
    val consentPreferencesProvider: Provider<*> get() = provider81
    val consentCounterProvider: Provider<*> get() = provider82
    val mediaRendererRegistryProvider: Provider<*> get() = provider86
    // Members SwitchingProvider reads that no index of this component builds.
    val networkModule: Context get() = contextProvider.a
    /**
     * Created once when the component is built and held for its lifetime.
     */
    @JvmField val coreModule = CoreModule()
    /**
     * Each call returns a new long-style date formatter for the default locale at that moment, so
     * callers never share one DateFormat, whose instances must not be used by several threads at
     * once without locking.
     */
    fun localeFormatter(): DateFormat = DateFormat.getDateInstance(DateFormat.LONG)
    /**
     * The package name of the Context in contextProvider.a; headerValues sends it as the X-App-Id
     * header.
     */
    fun appIdentifier(): String = contextProvider.a.packageName
    /**
     * DoubleCheck.provider runs the lambda on the first get() and returns that same instance on
     * every later get(). This line and those down to componentServiceProvider all build empty
     * interface objects this way; only imageLoaderProvider builds something else.
     */
    val eventTrackerProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : EventTracker {} })
    val storeClientProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : StoreClient {} })
    val remoteSettingsProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : RemoteSettings {} })
    val purchaseHistoryProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : PurchaseHistory {} })
    /**
     * Builds a Coil ImageLoader from the Context on its first get(), and later gets reuse it.
     */
    val imageLoaderProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { coil.ImageLoader.Builder(contextProvider.a).build() })
    val primaryUrlHandlerProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : UrlHandler {} })
    val secondaryUrlHandlerProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : UrlHandler {} })
    val sdkOptionsProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : SdkOptions {} })
    val reviewPromptProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : ReviewPrompt {} })
    val privacyStateProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : PrivacyState {} })
    val preferenceSourceProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : PreferenceSource {} })
    val launchStateProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : LaunchState {} })
    val repositoryProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : TaskRepository {} })
    val componentRepositoryProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : ComponentRepository {} })
    val componentCacheProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : ComponentCache {} })
    val componentServiceProvider: Provider<*> = DoubleCheck.provider<Any>(Provider { object : ComponentService {} })

    /**
     * The lines interleave indexes (3, 5, 4, 7, 8, 6 and so on). The one order the code shows it
     * needs is that dataSourceDelegate exists before the lines that bind it to index 13. A
     * Provider field read before its line here runs holds null, because these fields have no
     * initialiser.
     */
    init {
        apiConfigProvider = ComponentProviders.create(this, 3)
        apiSettingsProvider = ComponentProviders.create(this, 5)
        brandConfigProvider = ComponentProviders.create(this, 4)
        consentReaderProvider = ComponentProviders.create(this, 7)
        provider8 = ComponentProviders.create(this, 8)
        trackingHelperProvider = ComponentProviders.create(this, 6)
        okHttpClientProvider = ComponentProviders.create(this, 9)
        provider2 = ComponentProviders.create(this, 2)
        provider10 = ComponentProviders.create(this, 10)
        contentRepositoryProvider = ComponentProviders.create(this, 11)
        accountManagerProvider = ComponentProviders.create(this, 1)
        provider17 = ComponentProviders.create(this, 17)
        provider16 = ComponentProviders.create(this, 16)
        // Starts with field a null and stays unbound while the providers on the lines between here
        // and the binding are created.
        dataSourceDelegate = p62()
        provider20 = ComponentProviders.create(this, 20)
        provider19 = ComponentProviders.create(this, 19)
        provider18 = ComponentProviders.create(this, 18)
        provider21 = ComponentProviders.create(this, 21)
        provider22 = ComponentProviders.create(this, 22)
        provider23 = ComponentProviders.create(this, 23)
        provider24 = ComponentProviders.create(this, 24)
        provider25 = ComponentProviders.create(this, 25)
        provider26 = ComponentProviders.create(this, 26)
        provider15 = ComponentProviders.create(this, 15)
        provider30 = ComponentProviders.create(this, 30)
        provider31 = ComponentProviders.create(this, 31)
        provider29 = ComponentProviders.create(this, 29)
        provider32 = ComponentProviders.create(this, 32)
        provider28 = ComponentProviders.create(this, 28)
        provider33 = ComponentProviders.create(this, 33)
        provider27 = ComponentProviders.create(this, 27)
        provider37 = ComponentProviders.create(this, 37)
        provider36 = ComponentProviders.create(this, 36)
        provider40 = ComponentProviders.create(this, 40)
        provider39 = ComponentProviders.create(this, 39)
        provider38 = ComponentProviders.create(this, 38)
        provider35 = ComponentProviders.create(this, 35)
        provider34 = ComponentProviders.create(this, 34)
        kioskViewModelFactoryProvider = w79.a(SwitchingProvider(this, 14))
        provider42 = ComponentProviders.create(this, 42)
        provider43 = ComponentProviders.create(this, 43)
        issueNavigatorProvider = ComponentProviders.create(this, 41)
        issuesListInitializerProvider = ComponentProviders.create(this, 44)
        provider47 = ComponentProviders.create(this, 47)
        provider46 = ComponentProviders.create(this, 46)
        issueViewModelFactoryProvider = w79.a(SwitchingProvider(this, 45))
        // The delegate can only be bound once
        val dataSourceProvider = ComponentProviders.create(this, 13)
        // A non-null target means the delegate is already bound. A second binding throws
        // IllegalStateException with no message instead of replacing the target.
        if (dataSourceDelegate.a != null) {
            throw IllegalStateException()
        }
        // From here on dataSourceDelegate.a is the index-13 provider, which eventSourceProvider
        // and dataSourceWrapper reach.
        dataSourceDelegate.a = dataSourceProvider
        // Index 12, which syncManager reads as SyncScheduler.
        syncSchedulerProvider = ComponentProviders.create(this, 12)
        provider49 = ComponentProviders.create(this, 49)
        provider51 = ComponentProviders.create(this, 51)
        provider50 = ComponentProviders.create(this, 50)
        provider53 = ComponentProviders.create(this, 53)
        provider52 = ComponentProviders.create(this, 52)
        articleBookmarkRepositoryProvider = ComponentProviders.create(this, 48)
        issueBookmarkRepositoryProvider = ComponentProviders.create(this, 54)
        pageBookmarkRepositoryProvider = ComponentProviders.create(this, 55)
        contentConverterProvider = ComponentProviders.create(this, 56)
        readInProgressMagazineRepositoryProvider = ComponentProviders.create(this, 57)
        provider60 = ComponentProviders.create(this, 60)
        provider61 = ComponentProviders.create(this, 61)
        provider62 = ComponentProviders.create(this, 62)
        provider59 = ComponentProviders.create(this, 59)
        provider63 = ComponentProviders.create(this, 63)
        localContentRepositoryProvider = ComponentProviders.create(this, 58)
        remoteContentRepositoryProvider = ComponentProviders.create(this, 64)
        syncConverterProvider = ComponentProviders.create(this, 65)
        provider0 = w79.a(SwitchingProvider(this, 0))
        provider66 = w79.a(SwitchingProvider(this, 66))
        provider67 = w79.a(SwitchingProvider(this, 67))
        provider69 = ComponentProviders.create(this, 69)
        provider71 = ComponentProviders.create(this, 71)
        provider70 = ComponentProviders.create(this, 70)
        provider68 = w79.a(SwitchingProvider(this, 68))
        provider72 = ComponentProviders.create(this, 72)
        provider74 = ComponentProviders.create(this, 74)
        provider75 = ComponentProviders.create(this, 75)
        provider73 = ComponentProviders.create(this, 73)
        provider76 = ComponentProviders.create(this, 76)
        provider77 = ComponentProviders.create(this, 77)
        provider78 = ComponentProviders.create(this, 78)
        provider79 = ComponentProviders.create(this, 79)
        provider81 = ComponentProviders.create(this, 81)
        provider82 = ComponentProviders.create(this, 82)
        provider80 = ComponentProviders.create(this, 80)
        provider83 = ComponentProviders.create(this, 83)
        provider84 = ComponentProviders.create(this, 84)
        provider86 = ComponentProviders.create(this, 86)
        provider85 = ComponentProviders.create(this, 85)
        provider87 = ComponentProviders.create(this, 87)
        provider88 = ComponentProviders.create(this, 88)
        provider89 = ComponentProviders.create(this, 89)
        provider90 = ComponentProviders.create(this, 90)
        provider92 = ComponentProviders.create(this, 92)
        provider91 = w79.a(SwitchingProvider(this, 91))
        provider93 = ComponentProviders.create(this, 93)
        provider94 = ComponentProviders.create(this, 94)
        provider95 = ComponentProviders.create(this, 95)
        provider96 = ComponentProviders.create(this, 96)
    }

    /**
     * Builds a new listener on each call around the index-41 provider's result, which must be an
     * IssueNavigator.
     */
    fun issueClickListener(): IssueClickListener =
        IssueClickListener(issueNavigatorProvider.get() as IssueNavigator)

    /**
     * Returns the identifier cached in SessionIdCache or, when none is cached, builds and caches
     * one. The brand id comes from the index-4 provider, whose object must be an AppBrandConfig or
     * the cast throws ClassCastException.
     */
    fun sessionId(): String {
        val brandConfig = brandConfigProvider.get() as BrandConfig
        val brandId = (brandConfig as AppBrandConfig).brandId
        var sessionId = SessionIdCache.sessionId
        if (sessionId == null) {
            // Built once as <brandId>_<uuid>_<epoch seconds> and cached
            if (!Regex("^[a-z0-9]{3,5}$").matches(brandId)) {
                throw IllegalArgumentException("brandId $brandId does not match this regex ^[a-z0-9]{3,5}$")
            }
            val uuid = UUID.randomUUID()
            // The conversion truncates: 90500 milliseconds gives 90 seconds.
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            // With brandId "ab12" the result is "ab12", an underscore, the 36-character UUID text,
            // another underscore, then the seconds, such as 90.
            sessionId = "${brandId}_${uuid}_$toSeconds"
            // Once this is stored, later calls skip the regex check and return this same string,
            // even if brandId has changed since.
            SessionIdCache.sessionId = sessionId
        }
        aw.u(sessionId)
        return sessionId
    }

    /**
     * Builders that each take the component and return one object. None stores its result, so a
     * repeated call builds again. The exception is an instance the context or a library keeps
     * itself, as with system services and shared preferences.
     */
    companion object {
        @JvmStatic fun connectivityInfo(component: AppComponent) = component.contextProvider.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        /**
         * Ignores the component and returns the DebugConfig object.
         */
        @JvmStatic fun okHttpClientSetup(component: AppComponent): Debuggable = DebugConfig
        @JvmStatic fun notificationSettings(component: AppComponent) = NotificationManagerCompat.from(component.contextProvider.a)
        /**
         * StatFs reads the space figures of the file system holding the app's internal files
         * directory when it is constructed.
         */
        @JvmStatic fun storageStats(component: AppComponent) = StatFs(component.contextProvider.a.filesDir.path)
        /**
         * Opens the private preferences file named "session". Android returns the same
         * SharedPreferences instance for a given name within one process, so repeated calls share
         * its state. eventLog works the same way with its own file.
         */
        @JvmStatic fun sessionStore(component: AppComponent): SharedPreferences = component.contextProvider.a.getSharedPreferences("session", Context.MODE_PRIVATE)
        @JvmStatic fun eventLog(component: AppComponent): SharedPreferences = component.contextProvider.a.getSharedPreferences("event_log", Context.MODE_PRIVATE)
        /**
         * Opens the database file through a SQLDelight driver with AppDatabase.Schema.
         * databaseProvider names the same file, so both reach one database.
         */
        @JvmStatic fun contentClientConfig(component: AppComponent) = AndroidSqliteDriver(AppDatabase.Schema, component.contextProvider.a, "bliss.db")
        /**
         * A map with one entry: a package com.example.app gives X-App-Id mapped to
         * com.example.app.
         */
        @JvmStatic fun headerValues(component: AppComponent): Map<String, String> = mapOf("X-App-Id" to component.appIdentifier())
        /**
         * Returns a new empty SdkIdentity object on each call.
         */
        @JvmStatic fun sdkIdentity(component: AppComponent): SdkIdentity = object : SdkIdentity {}

        /**
         * Fills KioskDependencies field by field and pairs it with an IssueDependencies.
         * trackingHelperProvider is read twice, so both parts hold the same TrackingHelper only if
         * that provider returns one instance each time.
         */
        @JvmStatic
        fun kioskModuleDependencies(component: AppComponent): KioskModuleDependencies {
            val trackingHelper = component.trackingHelperProvider.get() as TrackingHelper
            val kioskViewModelFactory = component.kioskViewModelFactoryProvider.get() as KioskViewModelFactory
            // A fresh IssueClickListener, built by the member function rather than taken from a
            // provider.
            val issueClickListener = component.issueClickListener()
            val issuesListInitializer = component.issuesListInitializerProvider.get() as IssuesListInitializer
            val kioskDependencies = KioskDependencies()
            kioskDependencies.trackingHelper = trackingHelper
            kioskDependencies.kioskViewModelFactory = kioskViewModelFactory
            kioskDependencies.issueClickListener = issueClickListener
            kioskDependencies.issuesListInitializer = issuesListInitializer
            val issueDependencies = IssueDependencies(
                component.trackingHelperProvider.get() as TrackingHelper,
                component.issueViewModelFactoryProvider.get() as IssueViewModelFactory
            )
            return KioskModuleDependencies(kioskDependencies, issueDependencies)
        }

        /**
         * Passes the Context and five provider results to NetworkClient in this constructor order.
         * A provider that yields another type makes its cast throw ClassCastException.
         */
        @JvmStatic
        fun networkClient(component: AppComponent): NetworkClient {
            val context = component.contextProvider.a
            aw.u(context)
            return NetworkClient(
                context,
                component.apiConfigProvider.get() as ApiConfig,
                component.brandConfigProvider.get() as BrandConfig,
                component.trackingHelperProvider.get() as TrackingHelper,
                component.okHttpClientProvider.get() as OkHttpClient,
                component.apiSettingsProvider.get() as ApiSettings
            )
        }

        /**
         * Wraps the index-11 repository, with a fixed second argument of 0.
         */
        @JvmStatic
        fun repositoryAction(component: AppComponent): RepositoryAction =
            RepositoryAction(component.contentRepositoryProvider.get() as ContentRepository, 0)

        /**
         * Names the same database file as contentClientConfig and uses DatabaseCallbacks.DEFAULT.
         */
        @JvmStatic
        fun databaseProvider(component: AppComponent): DatabaseProvider {
            val context = component.contextProvider.a
            aw.u(context)
            return DatabaseProvider(DatabaseCallbacks.DEFAULT, context, "bliss.db")
        }

        /**
         * The repository is set after construction, and the holder is returned only once that
         * assignment has run.
         */
        @JvmStatic
        fun contentHolder(component: AppComponent): ContentHolder {
            val repository = component.contentRepositoryProvider.get() as ContentRepository
            val holder = ContentHolder()
            holder.repository = repository
            return holder
        }

        /**
         * Wraps the index-1 provider's result, which must be an AccountManager.
         */
        @JvmStatic
        fun accountStateHolder(component: AppComponent): AccountStateHolder =
            AccountStateHolder(component.accountManagerProvider.get() as AccountManager)

        /**
         * Returns a SyncManager built from the account manager, the sync scheduler and the value
         * handlers.Y() gives after seven handler objects go through X and W. They go in a fixed
         * order: the default handler, then article, issue and page bookmarks, read-in-progress
         * bookmarks with the content converter, read-in-progress magazines, and finally content
         * sync. The 7 given for expectedSize equals that count: one through X and six through W.
         */
        @JvmStatic
        fun syncManager(component: AppComponent): SyncManager {
            val accountManager = component.accountManagerProvider.get() as AccountManager
            val syncScheduler = component.syncSchedulerProvider.get() as SyncScheduler
            pa1.r(7, "expectedSize")
            val handlers = o14<Any>(7)
            handlers.k = arrayOfNulls<Any>(q14.k(7))
            val defaultHandler = DefaultSyncHandler
            aw.u(defaultHandler)
            handlers.X(defaultHandler)
            val articleConverter = ArticleBookmarkConverter()
            // Index 48. Each bookmark handler pairs a new converter with the repository of the
            // same kind.
            val articleRepository = component.articleBookmarkRepositoryProvider.get() as BookmarkRepository
            handlers.W(BookmarkSyncHandler(articleConverter, articleRepository))
            val issueConverter = IssueBookmarkConverter()
            val issueRepository = component.issueBookmarkRepositoryProvider.get() as BookmarkRepository
            handlers.W(BookmarkSyncHandler(issueConverter, issueRepository))
            val pageConverter = PageBookmarkConverter()
            val pageRepository = component.pageBookmarkRepositoryProvider.get() as BookmarkRepository
            handlers.W(BookmarkSyncHandler(pageConverter, pageRepository))
            val contentConverter = component.contentConverterProvider.get() as ContentConverter
            // Index 57 is read as BookmarkRepository here and as ReadInProgressMagazineRepository
            // below, so its object must be both types or one of the casts throws
            // ClassCastException.
            val readInProgressBookmarks =
                component.readInProgressMagazineRepositoryProvider.get() as BookmarkRepository
            handlers.W(BookmarkSyncHandler(contentConverter, readInProgressBookmarks))
            val readInProgressConverter = ReadInProgressConverter()
            val readInProgressRepository =
                component.readInProgressMagazineRepositoryProvider.get() as ReadInProgressMagazineRepository
            handlers.W(ReadInProgressSyncHandler(readInProgressConverter, readInProgressRepository))
            val localRepository = component.localContentRepositoryProvider.get() as LocalContentRepository
            val remoteRepository = component.remoteContentRepositoryProvider.get() as RemoteContentRepository
            val syncConverter = component.syncConverterProvider.get() as ContentConverter
            // Pairs the index-58 local and index-64 remote repositories with the index-65
            // converter.
            handlers.W(ContentSyncHandler(localRepository, remoteRepository, syncConverter))
            return SyncManager(accountManager, syncScheduler, handlers.Y())
        }

        /**
         * Builds the push configuration from the Application, a string resource, the push icon and
         * the brand colour.
         */
        @JvmStatic
        fun pushConfig(component: AppComponent): PushConfig {
            val context = component.contextProvider.a
            aw.u(context)
            component.brandConfigProvider.get() as BrandConfig
            // The Context in contextProvider.a must be the Application object itself, or this cast
            // throws ClassCastException.
            val application = context as Application
            val pushProviderId = application.getString(R.string.batch_prod_key)
            val icon: Int = R.drawable.ic_push
            // ContextCompat.getColor resolves the colour resource to a packed ARGB int.
            val color: Int = ContextCompat.getColor(application, R.color.primaryBrand)
            return PushConfig(application, pushProviderId, icon, color)
        }

        /**
         * Reads through the delegate bound in init, so the result comes from the index-13 provider
         * and must be a DataSource.
         */
        @JvmStatic
        fun dataSourceWrapper(component: AppComponent): DataSourceWrapper =
            DataSourceWrapper(component.dataSourceDelegate.get() as DataSource)

        @JvmStatic
        fun appContextHolder(component: AppComponent): AppContextHolder {
            val context = component.contextProvider.a
            aw.u(context)
            return AppContextHolder(context, 13)
        }

        /**
         * Prepares an AnalyticsConfigBuilder from the Application, then copies its consent reader,
         * application, provider lists and debug flag into a new AnalyticsConfig, which is the only
         * object returned.
         */
        @JvmStatic
        fun analyticsConfig(component: AppComponent): AnalyticsConfig {
            val contextModule = component.contextProvider
            val context = contextModule.a
            aw.u(context)
            val appContext = contextModule.a
            aw.u(appContext)
            val lazyProvider = vy4.b(AnalyticsLambdas(appContext, 2))
            val analyticsProviders = s14(lazyProvider)
            val consentProvider = component.consentReaderProvider
            // A consent provider that already is a dagger Lazy is used as it is. Any other is wrapped in
            // fg2, and requireNonNull throws NullPointerException if it is null.
            val consentReaderLazy: dagger.Lazy<*> = if (consentProvider is dagger.Lazy<*>) {
                consentProvider
            } else {
                fg2(Objects.requireNonNull(consentProvider))
            }
            val builder = AnalyticsConfigBuilder(context as Application)
            val providers = analyticsProviders.toArray(arrayOfNulls<Lazy<*>>(0))
            // Cleared right before bb1.r receives the new array, so nothing the builder held in
            // the list earlier remains. extraProviders is cleared the same way below.
            builder.providers.clear()
            bb1.r(builder.providers, providers)
            // A one-element array holding the ContextAnalyticsProvider wrapped in t54.
            val extraProviders = arrayOfNulls<Lazy<*>>(1)
            extraProviders[0] = t54(ContextAnalyticsProvider(context))
            builder.extraProviders.clear()
            bb1.r(builder.extraProviders, extraProviders)
            // Fixed to false here; config.debug below copies this value.
            builder.debug = false
            // The scheme text comes from a string resource.
            builder.scheme = context.getString(R.string.app_scheme)
            // The consent reader is obtained by calling get() on the Lazy, and the same object is
            // stored in both the builder and the config.
            val consentReader = consentReaderLazy.get() as ConsentReader
            builder.consentReader = consentReader
            val config = AnalyticsConfig()
            config.consentReader = consentReader
            config.application = builder.application
            config.providers = builder.providers
            config.extraProviders = builder.extraProviders
            config.debug = builder.debug
            // Called after the config is filled but before it is returned.
            AnalyticsCallbacks.handle(builder.callback)
            return config
        }
    }
}
