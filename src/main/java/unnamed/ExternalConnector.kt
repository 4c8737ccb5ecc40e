package unnamed

import androidx.fragment.app.Fragment

/** The connect SDK's connector for the Facebook sign-in ([FacebookProvider]). */
class ExternalConnector(override val dependencies: ConnectorDependencies) :
    SubscriptionConnector<ConnectorDependencies>, ConnectorModule, ProviderConnector, ProfileConnector {
    override fun config(): ScreenFactory = ConnectorScreenFactory("facebook", dependencies.account, 1)

    /** The account's profile, whichever way its user signed in. */
    override val profileFragment: Fragment get() = ProfileFragment2()

    override fun isConnected() = dependencies.account.session?.provider == "facebook"
}
