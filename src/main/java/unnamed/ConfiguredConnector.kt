/*
 * Plugs Google sign-in into the connect SDK. config() yields a screen factory that builds a
 * GoogleSignInConnector with the web client id, and isConnected() checks the provider of the
 * account's session.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.torvito.android.v4.model.SignupService

/** The connect SDK's connector for the Google sign-in ([GoogleProvider]) with its web client id. */
class ConfiguredConnector(
    val context: Context,
    val webClientId: String,
    override val dependencies: ConnectorDependencies
) : SubscriptionConnector<ConnectorDependencies>, ConnectorModule, ProviderConnector, ProfileConnector {
    /**
     * Each screen gets a new connector; a null signup service is replaced by a SignupService made
     * with nulls.
     */
    override fun config(): ScreenFactory = object : ScreenFactory {
        override fun createScreen(activity: FragmentActivity, analytics: Analytics, signupService: SignupService?) =
            GoogleSignInConnector(
                "google", activity, signupService ?: SignupService(null, null), dependencies.account, analytics, webClientId,
                lazy {
                    // Built lazily on first use: default sign-in options that also request an ID
                    // token for the web client id and the email.
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build()
                    GoogleSignIn.getClient(activity, options)
                },
                Identity.getSignInClient(activity),
            )
    }

    /** The account's profile, whichever way its user signed in. */
    override val profileFragment: Fragment get() = ProfileFragment2()

    /**
     * False when no session exists, since a null provider never equals "google".
     */
    override fun isConnected() = dependencies.account.session?.provider == "google"
}
