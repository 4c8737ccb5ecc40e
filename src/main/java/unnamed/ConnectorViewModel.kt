package unnamed

import androidx.lifecycle.ViewModel

/** Holds the connector whose screen it serves. */
class ConnectorViewModel(val connector: ConnectorConfig) : ViewModel()
