package unnamed

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.torvito.android.v4.ui.connector.PMCConnector

/**
 * The connect SDK's registry: it hands out the one account API client (the session store) that
 * the app's screens and the connect screens share. The app's injector registers it when it builds
 * the graph; the client itself is made on first use.
 */
object ServiceRegistry {
    private lateinit var store: Lazy<AccountApiClient>
    private lateinit var context: Context

    val sessionStore: AccountApiClient
        get() = store.value

    @JvmStatic
    fun get(): ServiceRegistry = this

    /** The registry, as the shrunk connect code asks for it. */
    @JvmStatic
    fun b(): ServiceRegistry = this

    /** The session's use cases over the shared session store. */
    val f: SessionComponents
        get() = SessionComponents(sessionStore, ConnectivityNetworkInfo(context))

    fun register(sessionStore: Lazy<AccountApiClient>, context: Context) {
        store = sessionStore
        this.context = context
    }

    /** The account calls made over Apollo, to the account API's address as set at the call. */
    val authRepository: AuthRepository
        get() = AuthRepository(AuthService(AuthApi(ApolloClient.Builder().serverUrl(AccountApiClient.serverUrl()).build())))
    /** The connect SDK's manager, which builds the connect screens. */
    fun torviToManager(): TorviToManager = ConnectSdk.manager()

    private val connectors: Map<String, ConnectorConfig> by lazy { mapOf("prismashop" to PMCConnector()) }

    /** The shop's connector. */
    fun getConnector(): ConnectorConfig = connectors.getValue("prismashop")

    /** The connector named [client], if there is one. */
    fun findConnector(client: String): ConnectorConfig? = connectors[client]
}
