// Stands in for the obfuscated name of androidx.datastore's DataStore, as the rights store is typed.
package unnamed

import androidx.datastore.core.DataStore

typealias kz1 = DataStore<Rights>
