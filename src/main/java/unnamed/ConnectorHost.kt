package unnamed

/** The screen a listenable connector is shown in. */
interface ConnectorHost
