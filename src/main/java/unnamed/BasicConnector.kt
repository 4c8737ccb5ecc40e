package unnamed

/** The connect SDK's connector for the e-mail sign-in ([EmailProvider]). */
class BasicConnector(override val dependencies: ConnectorDependencies) : SubscriptionConnector<ConnectorDependencies>
