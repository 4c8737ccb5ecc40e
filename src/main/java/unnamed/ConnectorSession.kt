package unnamed

/** A session with the connector named [client]. */
class ConnectorSession(val client: String)
