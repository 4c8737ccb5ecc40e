package unnamed

/** Picks, among the connect screen's modules, the one whose session is open. */
class ConnectorSelector(private val connectors: List<ConnectorModule>) {
    fun currentConnector(): ConnectorModule? = connectors.firstOrNull { it.isConnected() }
}
