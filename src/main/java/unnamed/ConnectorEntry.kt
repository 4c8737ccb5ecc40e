package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/** A connector as a screen shows it: [host] keeps its view models. */
class ConnectorEntry(val host: ViewModelStoreOwner)
