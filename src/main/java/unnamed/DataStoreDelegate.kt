/*
 * Lazily opens one file-backed store of rights data per delegate. It is created at most once under
 * a lock on the first property read, and the cached instance is returned after that.
 */
package unnamed

import android.content.Context
import java.io.File

class DataStoreDelegate(
    private val serializer: RightsSerializer,
    private val corruptionHandler: FileCorruptionHandler?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: WorkScope,
) : PropertyDelegate {
    private val fileName = "rights.pb"

    private val lock = Any()

    @Volatile
    private var store: FileBackedStore? = null

    override operator fun getValue(
        thisRef: Context, property: PropertyRef,
    ): FileBackedStore {
        // Double-checked locking: the volatile read skips the lock once the store is set, and the
        // second null check stops two racing threads from each building a store.
        return store ?: synchronized(lock) {
            if (store == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                store = FileBackedStore(
                    { File(applicationContext.filesDir, "datastore/$fileName") },
                    serializer,
                    listOf(MigrationTask(migrations, null)),
                    corruptionHandler ?: IgnoringCorruptionHandler(),
                    scope,
                )
            }
            store!!
        }
    }
}
