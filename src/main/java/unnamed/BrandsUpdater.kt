package unnamed

import kotlinx.coroutines.withContext

/**
 * Brings the kiosk catalogue in step with the magazine backend: its brands ([syncBrands]), then
 * its titles with their latest issues.
 */
class BrandsUpdater(val dataManager: CatalogManager, val listener: BrandsListener, private val api: ApiService) {
    suspend fun update() {
        val brands = api.getBrandCatalog().body?.brands
        val titles = api.getTitles(ISSUES_PER_TITLE).body?.titles
        val store = dataManager.catalogStore
        withContext(store.dispatchers.io) {
            if (brands != null) syncBrands(this@BrandsUpdater, brands)
            if (titles != null) store.saveTitles(titles)
        }
    }

    private companion object {
        /** How many of its latest issues the catalogue gives per title. */
        const val ISSUES_PER_TITLE = 10
    }
}
