/*
 * Saves a non-null catalog through the store on its io dispatcher, suspending until done; null is
 * ignored.
 */
package unnamed

import com.telsanex.bliss.network.model.APIParutionCatalogElisa
import kotlinx.coroutines.withContext

class ParutionCatalogSaver(private val dao: CatalogManager) {
    suspend operator fun invoke(parution: APIParutionCatalogElisa?) {
        if (parution != null) {
            val store = dao.catalogStore
            withContext(store.dispatchers.io) {
                store.saveCatalog(parution)
            }
        }
    }
}
