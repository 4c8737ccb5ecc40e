package unnamed

import android.content.Context

import com.telsanex.bliss.network.parsing.LocalDateParser
import com.telsanex.bliss.network.parsing.OffsetDateTimeParser

import `j$`.time.LocalDate
import `j$`.time.OffsetDateTime
import `j$`.util.Objects

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

object NetworkModule : DependencyProvider {

    fun provideOkHttpClient(context: Context, setup: Debuggable): OkHttpClient {
        val base = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        
        base.addInterceptor(yja(context))
        
        val client = base.build()
        aw.u(client)
        
        return client
    }

    fun provideRetrofitBuilder(envHelper: EventSource, parser: r56): ge8 {
        val builder = ge8()
        val environment = envHelper.environment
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

    fun provideContentApi(okHttpClient: OkHttpClient, retrofit: ge8): NetworkApi {
        Objects.requireNonNull(okHttpClient, "client == null")
        retrofit.b = okHttpClient
        
        val api: NetworkApi = retrofit.b().b(NetworkApi::class.java)
        aw.u(api)
        
        return api
    }

    fun provideApiOkHttpClient(context: Context, okHttpClient: OkHttpClient, sourceIdInterceptor: RequestHeaders, authInterceptor: CachePolicy): OkHttpClient {
        val builder = okHttpClient.newBuilder()
            .cache(Cache(File(context.cacheDir, "bliss"), 2L * 1024 * 1024))
        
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

    fun provideContentClient(driver: xm, moshi: r56): AppDatabase {
        val columnAdapter = ja1.m
        val homeNewsSelectionAdapter = HomeNewsSelectionAdapter(DateColumnAdapter(0), DateColumnAdapter(0))
        val issueOrderAdapter = RankingAdapter(0)
        val lastAccessAdapter = DateColumnAdapter(0)
        val recentSearchAdapter = RecentSearchAdapter()
        recentSearchAdapter.contentTypeAdapter = columnAdapter
        recentSearchAdapter.last_accessAdapter = lastAccessAdapter
        val topActuAdapter = RankingAdapter(1)
        val readProgressAdapter = ja5.d
        val articleAdapter = ArticleAdapter()
        articleAdapter.word_countAdapter = columnAdapter
        articleAdapter.caracter_countAdapter = columnAdapter
        articleAdapter.reading_countAdapter = columnAdapter
        articleAdapter.like_countAdapter = columnAdapter
        articleAdapter.favorite_stateAdapter = columnAdapter
        articleAdapter.read_progressAdapter = readProgressAdapter
        val brandAdapter = BrandAdapter()
        val categoryAdapter = CatalogAdapter(0)
        val issueAdapter = IssueAdapter(AnalyticsHelper())
        val issueDataAdapter = ColumnWrapperAdapter(JsonColumnAdapter(moshi, 0), 0)
        val issuePageAdapter = CatalogAdapter(1)
        val titleAdapter = ColumnWrapperAdapter(columnAdapter, 1)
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
        return ja5.b.g(context, null)
    }

    fun provideEnvironmentService(module: ConnectModule, pmcConfig: ConnectConfig): ConnectManager {
        val trackingSource = ConfigTrackingSource(pmcConfig)
        
        val appContext = pmcConfig.context
        val storage = SessionStorage(appContext)
        val clientInfo = pmcConfig.clientInfo
        val awsAppId = clientInfo.awsAppId
        
        val authToken = vy4.b(ConfigInitializer(pmcConfig, 3))
        
        val config = ApiSettings()
        config.apiUrl = "https://graphql.connect.example/"
        config.awsAppId = awsAppId
        config.pmcApiKey = "YOUR_API_KEY"
        config.authToken = authToken
        val batchCall = BatchEventContainer(appContext, storage, config)
        
        val authProvider = AuthProvider(batchCall.storage, batchCall.session.client.value)
        val dependencies = ConnectorDependencies(appContext, authProvider)
        
        val list = clientInfo.connectorTypes
        val mapped = xa1.m(list, 10)
        val eventList = ArrayList<Connector>(mapped)
        
        for (item in list) {
            val eventItem = when {
                item == BasicConnectorType.instance -> BasicConnector(dependencies)
                item is ConfiguredConnectorType -> ConfiguredConnector(appContext, item.key, dependencies)
                item is ExternalConnectorType -> ExternalConnector(dependencies)
                item is AlternateConnectorType -> AlternateConnector(dependencies)
                else -> throw NoWhenBranchMatchedException()
            }
            eventList.add(eventItem)
        }
        
        val trackingConfig = TrackingConfig(trackingSource)
        val currentBrand = Brands.current
        val sdkConfig = SdkConfig(appContext, batchCall, trackingConfig, eventList, ja5(), currentBrand.enabled, currentBrand)
        
        ConnectManager.instance = ConnectManager(sdkConfig)
        ConnectManager.initialized = true
        return ConnectSdk.manager()
    }
}
