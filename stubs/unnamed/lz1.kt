// Stands in for the shrunk androidx.datastore `dataStore` delegate that the rights store is made
// with; the shrinker folded its file name in (DataStoreDelegate, the copy of it, names it).
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore

fun lz1(
    serializer: RightsSerializer,
    corruptionHandler: ReplaceFileCorruptionHandler<Rights>?,
    produceMigrations: (Context) -> List<DataMigration<Rights>>,
    scope: CoroutineScope,
): ReadOnlyProperty<Context, DataStore<Rights>> = dataStore("rights.pb", serializer, corruptionHandler, produceMigrations, scope)
