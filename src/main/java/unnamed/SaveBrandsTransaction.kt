package unnamed

import app.cash.sqldelight.TransacterImpl
import com.telsanex.data.model.magazine.Brand

/** Writes [brands] to the brand table of [brandStore]: a known brand is updated, a new one added. */
class SaveBrandsTransaction(private val brandStore: CatalogStore, private val brands: List<Brand>) : () -> Unit {
    override fun invoke() {
        val queries = brandStore.database.brandQueries
        brands.forEach { brand ->
            object : TransacterImpl(queries.driver) {}.transaction {
                BrandStatement(queries, brand.title, brand.description, brand.type, brand.image, brand.position, brand.id).invoke(this)
            }
        }
        queries.notifyQueries(156595480, QueryNotifiers.brand)
    }
}
