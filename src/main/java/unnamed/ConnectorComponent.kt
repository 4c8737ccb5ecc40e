package unnamed

/** A screen's connectors, by name. */
class ConnectorComponent(val connectors: Map<String, ConnectorEntry>)
