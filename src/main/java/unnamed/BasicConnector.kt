package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvito.android.v4.model.SignupService

/** The connect SDK's connector for the e-mail sign-in ([EmailProvider]). */
class BasicConnector(override val dependencies: ConnectorDependencies) :
    SubscriptionConnector<ConnectorDependencies>, ConnectorModule, ProviderConnector, ProfileConnector {
    override fun config(): ScreenFactory = object : ScreenFactory {
        override fun createScreen(activity: FragmentActivity, analytics: Analytics, signupService: SignupService?) =
            EmailConnector("email", activity, signupService, dependencies.account, analytics)
    }

    /** An e-mail session is the account API's own ("pmc"). */
    /** The account's profile, whichever way its user signed in. */
    override val profileFragment: Fragment get() = ProfileFragment2()

    override fun isConnected() = dependencies.account.session?.provider == "pmc"
}
