package unnamed

import com.telsanex.data.model.magazine.Brand

/** Writes [brands] to the brand table of [brandStore]: a known brand is updated, a new one added. */
class SaveBrandsTransaction(private val brandStore: CatalogStore, private val brands: List<Brand>) : () -> Unit {
    override fun invoke() {
        val queries = brandStore.database.brandQueries
        brands.forEach { brand ->
            queries.driver.execute(
                156595479,
                "UPDATE brand\nSET name = ?, description = ?, type = ?, image = ?, position = ?\nWHERE id = ?",
                6
            ) {
                bindString(0, brand.title)
                bindString(1, brand.description)
                bindString(2, brand.type)
                bindString(3, brand.image)
                bindLong(4, brand.position?.toLong())
                bindString(5, brand.id)
            }
            queries.driver.execute(
                156595480,
                "INSERT OR IGNORE INTO brand(id, name, description, type, image, position, last_modified)\nVALUES(?, ?, ?, ?, ?, ?, 0)",
                6
            ) {
                bindString(0, brand.id)
                bindString(1, brand.title)
                bindString(2, brand.description)
                bindString(3, brand.type)
                bindString(4, brand.image)
                bindLong(5, brand.position?.toLong())
            }
        }
        queries.notifyQueries(156595480, QueryNotifiers.brand)
    }
}
