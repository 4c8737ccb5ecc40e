package unnamed

import android.content.Context

/** The connect SDK's connector for the Google sign-in ([GoogleProvider]) with its web client id. */
class ConfiguredConnector(
    val context: Context,
    val webClientId: String,
    override val dependencies: ConnectorDependencies
) : SubscriptionConnector<ConnectorDependencies>, ProviderConnector {
    override fun isConnected() = dependencies.account.session?.provider == "google"
}
