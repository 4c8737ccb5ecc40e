package unnamed

/** The connect SDK's connector for the Facebook sign-in ([FacebookProvider]). */
class ExternalConnector(override val dependencies: ConnectorDependencies) : SubscriptionConnector<ConnectorDependencies>, ProviderConnector {
    override fun isConnected() = dependencies.account.session?.provider == "facebook"
}
