/*
 * Handles a sign-in or sign-up click for one of three providers: providerId 0 casts owner to
 * ConnectorScreenB, 1 to GoogleSignInConnector and any other value to ShopConnectorItem, so a
 * mismatched owner throws ClassCastException. Each branch starts its flow, then tracks sign-in or
 * sign-up by isLoginFlow.
 */
package unnamed

import android.view.View
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.ui.connector.ConnectionState

class LoginButtonClickListener(
    val owner: ConnectorScreen,
    val isLoginFlow: Boolean,
    val providerId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (providerId) {
            0 -> {
                val facebook = owner as ConnectorScreenB
                val activity = facebook.activity

                // When k37.e0(activity) returns 4 the fallback launcher runs instead of logIn and
                // callback registration; tracking below runs either way.
                if (k37.e0(activity) == 4) {
                    facebook.fallbackLauncher.a(Unit)
                } else {
                    facebook.loginManager.value
                        .logIn(activity, facebook.callbackManager.value, ConnectorScreenB.PERMISSIONS)
                    facebook.loginManager.value
                        .registerCallback(facebook.callbackManager.value, FacebookLoginCallback(facebook))
                }

                when (isLoginFlow) {
                    true -> facebook.tracker.trackSignIn(activity, "facebook")
                    else -> facebook.tracker.trackSignUp(activity, "facebook")
                }
            }
            1 -> {
                val google = owner as GoogleSignInConnector

                // State becomes InProgress before the launcher receives the current session.
                google.connectionState.update(ConnectionState.InProgress)
                val userSession = google.sessionHolder.value
                google.googleLauncher.a(userSession)

                val activity = google.activity
                when (isLoginFlow) {
                    true -> google.analytics.trackSignIn(activity, "google")
                    else -> google.analytics.trackSignUp(activity, "google")
                }
            }
            else -> {
                val shop = owner as ShopConnectorItem
                val fragment = shop.fragment

                (fragment as OrchestratorHost?)?.orchestrator()?.let { orchestrator ->
                    val orchestratorState = when (isLoginFlow) {
                        true -> ScreenState.Signin
                        else -> ScreenState.Signup
                    }
                    val providerConfig = ShopConnectorConfig()
                    orchestrator.showCustomScreen(orchestratorState, "PMSConnector", providerConfig)
                }

                when (isLoginFlow) {
                    true -> shop.tracker.trackSignIn(fragment, "prismashop")
                    else -> shop.tracker.trackSignUp(fragment, "prismashop")
                }
            }
        }
    }
}
