/*
 * Ends a Facebook login on the connect screen by driving its connection state. A success logs in
 * to the account with the access token inside openSession. A cancel resets the state to idle, and
 * an error stores the exception's message.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.launch

/** How a Facebook login ends on the connect screen: a token opens the account session. */
class FacebookLoginCallback(private val connector: ConnectorScreenB) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val account = connector.userInfoController as AccountApiClient
        // Runs on the activity's lifecycle scope, so the login is cancelled if the activity is
        // destroyed.
        connector.activity.lifecycleScope.launch {
            connector.connectionState.openSession { account.loginWithFacebook(result.accessToken.token, connector.signupService?.toString()) }
        }
    }

    override fun onCancel() {
        connector.connectionState.update(ConnectionState.IDLE)
    }

    override fun onError(error: FacebookException) {
        connector.connectionState.update(ConnectionState.Error(error.message))
    }
}
