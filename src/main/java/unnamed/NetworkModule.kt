/*
 * Supplies shared network, parsing, database and SDK objects. provideOkHttpClient builds a base
 * client, and provideApiOkHttpClient derives a cached, intercepted client from a given one.
 * provideRetrofitBuilder picks the base URL by environment and adds a converter built from the r56
 * that provideMoshi makes, and provideContentApi then attaches a client and creates ApiService.
 * provideContentClient wires column adapters into AppDatabase. provideEnvironmentService builds
 * the connector SDK configuration and stores a new TorviToManager as the static instance.
 */
package unnamed

import android.content.Context

import com.telsanex.bliss.network.parsing.LocalDateParser
import com.telsanex.bliss.network.parsing.OffsetDateTimeParser

import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Objects

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.chuckerteam.chucker.api.ChuckerInterceptor

object NetworkModule : DependencyProvider {

    /**
     * Connect and read timeouts are both 60 seconds, and Chucker is added as an application
     * interceptor; a client derived from this one through newBuilder keeps both.
     */
    fun provideOkHttpClient(context: Context, setup: Debuggable): OkHttpClient {
        val base = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        
        base.addInterceptor(ChuckerInterceptor(context))
        
        val client = base.build()
        aw.u(client)
        
        return client
    }

    fun provideRetrofitBuilder(envHelper: EventSource, parser: r56): ge8 {
        val builder = ge8()
        val environment = envHelper.environment
        // Only the exact strings "staging" and "development" select a non-production URL; any
        // other value falls through to the production URL.
        builder.a(
            if (environment == "staging") "https://integration-api.shop.example/integration/"
            else if (environment == "development") "https://dev-api.shop.example/dev/"
            else "https://api.shop.example/prod/"
        )
        if (parser == null) {
            throw NullPointerException("moshi == null")
        }
        builder.d.add(s56(parser))
        return builder
    }

    /**
     * The given builder is changed in place by assigning the client, so a builder reused across
     * calls keeps the last client set.
     */
    fun provideContentApi(okHttpClient: OkHttpClient, retrofit: ge8): ApiService {
        Objects.requireNonNull(okHttpClient, "client == null")
        retrofit.b = okHttpClient
        
        val api: ApiService = retrofit.b().b(ApiService::class.java)
        aw.u(api)
        
        return api
    }

    fun provideApiOkHttpClient(context: Context, okHttpClient: OkHttpClient, sourceIdInterceptor: RequestHeaders, authInterceptor: CachePolicy): OkHttpClient {
        // The disk cache sits in a "bliss" folder under the app cache directory and is capped at
        // 2L * 1024 * 1024 = 2,097,152 bytes.
        val builder = okHttpClient.newBuilder()
            .cache(Cache(File(context.cacheDir, "bliss"), 2L * 1024 * 1024))
        
        // Interceptors added here are appended after any the given client already has, such as
        // Chucker from provideOkHttpClient, so requests pass Chucker first, then the source-id
        // interceptor, then the auth interceptor.
        if (sourceIdInterceptor != null) {
            builder.addInterceptor(sourceIdInterceptor)
        }
        if (authInterceptor != null) {
            builder.addInterceptor(authInterceptor)
        }
        
        val client = builder.build()
        aw.u(client)
        
        return client
    }

    fun provideMoshi(): r56 {
        val builder = y11(2)
        builder.e(OffsetDateTime::class.java, OffsetDateTimeParser())
        builder.e(LocalDate::class.java, LocalDateParser())
        return r56(builder)
    }

    fun provideContentClient(driver: AndroidSqliteDriver, moshi: r56): AppDatabase {
        val columnAdapter = IntColumnAdapter
        val homeNewsSelectionAdapter = HomeNewsSelectionAdapter(DateColumnAdapter(0), DateColumnAdapter(0))
        val issueOrderAdapter = RankingAdapter(0)
        val lastAccessAdapter = DateColumnAdapter(0)
        val recentSearchAdapter = RecentSearchAdapter()
        recentSearchAdapter.contentTypeAdapter = columnAdapter
        recentSearchAdapter.last_accessAdapter = lastAccessAdapter
        val topActuAdapter = RankingAdapter(1)
        val readProgressAdapter = FloatColumnAdapter
        val articleAdapter = ArticleAdapter()
        articleAdapter.word_countAdapter = columnAdapter
        articleAdapter.caracter_countAdapter = columnAdapter
        articleAdapter.reading_countAdapter = columnAdapter
        articleAdapter.like_countAdapter = columnAdapter
        articleAdapter.favorite_stateAdapter = columnAdapter
        articleAdapter.read_progressAdapter = readProgressAdapter
        val brandAdapter = BrandTableAdapter()
        val categoryAdapter = CatalogAdapter(0)
        val issueAdapter = IssueTableAdapter(StringListColumnAdapter())
        // JSON columns use the r56 passed in, so the OffsetDateTime and LocalDate parsers apply
        // when that instance comes from provideMoshi.
        val issueDataAdapter = ColumnWrapperAdapter(JsonColumnAdapter(moshi, 0), 0)
        val issuePageAdapter = CatalogAdapter(1)
        val titleAdapter = ColumnWrapperAdapter(columnAdapter, 1)
        // Arguments are positional, and several adapters share a class and differ only by their
        // integer argument (RankingAdapter, CatalogAdapter and ColumnWrapperAdapter with 0 and 1),
        // so a swap between them could go unnoticed at compile time.
        return AppDatabase(
            driver,
            homeNewsSelectionAdapter,
            issueOrderAdapter,
            recentSearchAdapter,
            topActuAdapter,
            articleAdapter,
            brandAdapter,
            categoryAdapter,
            issueAdapter,
            issueDataAdapter,
            issuePageAdapter,
            titleAdapter
        )
    }

    fun provideContextService(context: Context): ConsentReader {
        return CmpConsentFactory.createCmpConsent(context, null)
    }

    fun provideEnvironmentService(module: Context, pmcConfig: AppEnvironment): TorviToManager {
        val trackingSource = ConfigTrackingSource(pmcConfig)
        
        val appContext = module
        val storage = SessionStorage(appContext)
        val clientInfo = AuthProviderConfig(module)
        val awsAppId = clientInfo.appId
        
        val authToken = vy4.b(ConfigInitializer(pmcConfig, 3))
        
        val config = ApiSettings()
        config.apiUrl = "https://graphql.connect.example/"
        config.awsAppId = awsAppId
        config.pmcApiKey = "YOUR_API_KEY"
        config.authToken = authToken
        val batchCall = ApiClient(appContext, storage, config)
        
        // The auth provider reads storage and the session client value from batchCall, so it must
        // be built after batchCall.
        val authProvider = SessionAuthProvider(batchCall.storage, batchCall.session.client.value)
        val dependencies = ConnectorDependencies(appContext, authProvider)
        
        val list = clientInfo.providers
        val mapped = xa1.m(list, 10)
        // mapped is only the initial capacity; the list starts empty and is filled in the loop
        // below.
        val eventList = ArrayList<SubscriptionConnector<*>>(mapped)
        
        // Each provider yields one connector in the same order. Email, Facebook and Apple are
        // matched by equality and Google by type so its webClientId can be read. Any other
        // provider throws NoWhenBranchMatchedException and aborts the whole setup.
        for (item in list) {
            val eventItem = when {
                item == EmailProvider -> BasicConnector(dependencies)
                item is GoogleProvider -> ConfiguredConnector(appContext, item.webClientId, dependencies)
                item == FacebookProvider -> ExternalConnector(dependencies)
                item == AppleProvider -> AlternateConnector(dependencies)
                else -> throw NoWhenBranchMatchedException()
            }
            eventList.add(eventItem)
        }
        
        val trackingConfig = ClientTrackingConfiguration(trackingSource)
        val currentBrand = Brand.current
        val sdkConfig = SdkConfig(appContext, batchCall, trackingConfig, eventList, SubscriptionSdkSettings(), currentBrand.enabled, currentBrand)
        
        // Each call replaces the stored instance with a new one and marks it initialized before
        // ConnectSdk.manager() is returned.
        TorviToManager.instance = TorviToManager(sdkConfig)
        TorviToManager.initialized = true
        return ConnectSdk.manager()
    }
}
