package unnamed

/** The connect SDK's connector for the Apple sign-in ([AppleProvider]). */
class AlternateConnector(override val dependencies: ConnectorDependencies) : SubscriptionConnector<ConnectorDependencies>, ProviderConnector {
    override fun isConnected() = dependencies.account.session?.provider == "apple"
}
