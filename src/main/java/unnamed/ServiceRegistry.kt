package unnamed

import com.apollographql.apollo3.ApolloClient

/**
 * The connect SDK's registry: it hands out the one account API client (the session store) that
 * the app's screens and the connect screens share. The app's injector registers it when it builds
 * the graph; the client itself is made on first use.
 */
object ServiceRegistry {
    private lateinit var store: Lazy<AccountApiClient>

    val sessionStore: AccountApiClient
        get() = store.value

    @JvmStatic
    fun get(): ServiceRegistry = this

    fun register(sessionStore: Lazy<AccountApiClient>) {
        store = sessionStore
    }

    /** The account calls made over Apollo, to the account API's address as set at the call. */
    val authRepository: AuthRepository
        get() = AuthRepository(AuthService(AuthApi(ApolloClient.Builder().serverUrl(AccountApiClient.serverUrl()).build())))
    /** The connect SDK's manager, which builds the connect screens. */
    fun torviToManager(): TorviToManager = ConnectSdk.manager()
}
