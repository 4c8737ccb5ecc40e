package unnamed

/** Follows a listenable connector for the connect screen. */
interface ConnectorListener
