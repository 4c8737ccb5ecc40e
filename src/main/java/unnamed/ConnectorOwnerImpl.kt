package unnamed

/** What a connect screen holds: its [session] with a connector. */
class ConnectorOwnerImpl(val session: ConnectorSession)
