/*
 * Entry point for subscription sign-in through a set of connectors. It wraps the connectors in a
 * SubscriptionStore, which answers token, refresh-token and query calls. It also builds signup
 * views and connect intents, and reports which connector is signed in. Construction binds the
 * connector service and then creates a signup controller that receives this manager.
 * buildAuthParams combines the store's tokens with device data into a login parameter map.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.torvito.android.v4.TorviToActivity
import com.torvito.android.v4.model.SignupService

class TorviToManager(private val config: SdkConfig) :
    SubscriptionProvider, ProviderTokenSource {

    /**
     * The single store shared by the signup view, the token-source calls, accountStore and
     * buildAuthParams.
     */
    private val providerRepository = SubscriptionStore(config.connectors)
    private val signupController: SignupController
    private val store = config.store
    private val sessionStore = (config.services.analytics as Analytics)

    /** The account signed in through the connectors, as the subscription code follows it. */
    val accountStore = ConnectedAccountStore(providerRepository)


    init {
        config.services.connector.bindService()
        // The connector service is bound before the controller is built. The controller gets this
        // manager while its construction is still running.
        signupController = SignupController(config, store, this)
    }

    fun createSignupView(
        fragmentActivity: FragmentActivity,
        progressView: ProgressView,
        uiContainer: FrameLayout,
        args: SignupArgs
    ) =
        SignupOrchestrator(
            fragmentActivity,
            progressView,
            providerRepository.apiClient,
            sessionStore,
            uiContainer,
            config.connectors.filterIsInstance<ConnectorModule>(),
            args
        )

    override fun getTokenStore(): ItemStore {
        return providerRepository.itemStore
    }

    override suspend fun sendQuery(query: String, variables: List<BindParam>): Any? {
        return providerRepository.sendQuery(query, variables)
    }


    override suspend fun fetchToken(login: String): Any? {
        return providerRepository.fetchToken(login)
    }

    companion object {

        /**
         * Reading instance before it is assigned throws UninitializedPropertyAccessException.
         */
        internal lateinit var instance: TorviToManager
        internal var initialized = false
    }

    /**
     * The signup service is attached only when both its name and id are neither null nor empty.
     */
    fun createConnectIntent(context: Context, autoSignUp: Boolean, signupService: SignupService?): Intent {
        return Intent(context, TorviToActivity::class.java).apply {
            putExtra("FAST_CONNECT", autoSignUp)
            signupService?.run {
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                    putExtra("SIGNUP_SERVICE", this)
                }
            }
        }
    }

    /**
     * This overload never auto-signs up, and it puts the email extra even when email is null.
     */
    fun createConnectIntent(context: Context, email: String?, signupService: SignupService?): Intent =
        createConnectIntent(context, false, signupService).putExtra("EMAIL", email)

    /**
     * Returns the first connector that reports connected. Every connector checked before that must
     * be a ProviderConnector, or the cast throws.
     */
    fun getActiveSession(): ConnectorItem? {
        return config.connectors.find { (it as ProviderConnector).isConnected() }
    }

    /**
     * Checks isConnected again on the found connector, so the result is false when no connector
     * matches.
     */
    fun hasActiveSession(): Boolean {
        return (getActiveSession() as ProviderConnector?)?.isConnected() == true
    }

    /**
     * Returns null unless a refresh token exists and both it and the fetched JWT are non-blank.
     * For example, refresh token "r" with JWT "" gives null.
     */
    suspend fun buildAuthParams(
        provider: String
    ): Map<String, String>? {
        val refreshJwt = providerRepository.getRefreshToken(provider)
        if (refreshJwt != null) {
            val jwt = providerRepository.fetchToken(provider)
            if (!jwt.isNullOrBlank() && refreshJwt.isNotBlank()) {
                val device = Build.MODEL
                // Derived only from the model name, so two devices of the same model get the same
                // deviceId.
                val deviceId = hash("SHA-1", device)
                // The jwt entry comes from a fresh fetchToken call and falls back to an empty
                // string when that call returns null.
                return mapOf(
                    "deviceName" to Build.MODEL,
                    "deviceId" to deviceId,
                    "jwt" to (providerRepository.fetchToken(provider) ?: ""),
                    "jwtRefresh" to refreshJwt,
                    "userAgent" to FragmentTransactions.userAgent(config.context),
                    "brand" to (config.brand?.value).toString()
                )
            }
        }
        return null
    }
}
