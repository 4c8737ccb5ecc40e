package unnamed

import com.telsanex.bliss.network.model.APIParutionCatalogElisa

/** The stored catalogue: titles of the kiosk database. */
class CatalogStore(val database: AppDatabase, val dispatchers: AppDispatchers) {
    /** Renames the title of [parution] (with its accent-free name); an unknown title is left out. */
    fun saveCatalog(parution: APIParutionCatalogElisa) {
        val queries = database.titleQueries
        val name = parution.name
        queries.driver.execute(69333009, "UPDATE title\nSET name = ?, name_no_accent = ?\nWHERE id = ?", 3) {
            bindString(0, name)
            bindString(1, name?.let(TextUtil::removeAccents))
            bindString(2, parution.id)
        }
        queries.notifyQueries(69333009, QueryNotifiers.title)
    }
}
