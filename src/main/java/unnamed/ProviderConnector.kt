package unnamed

typealias ProviderConnector = ConnectorModule
