/*
 * Runs a brand-ids query over the ids of the given brands and notifies the listener if execute
 * returns true. It then saves the brands inside a transaction.
 */
package unnamed

import com.telsanex.data.model.magazine.Brand

suspend fun syncBrands(owner: BrandsUpdater, brands: List<Brand>) {
    val brandQueries = owner.dataManager.brandStore.database.brandQueries
    val ids = brands.map {
        it.id
    }
    val query = when (brandQueries.variant) {
        0 -> BrandIdsQuery(brandQueries, ids)
        else -> BrandIdsQuery(brandQueries, ids, 0)
    }
    // The listener is told before the save transaction starts.
    if (query.execute()) {
        owner.listener.onBrandsChanged()
    }

    val brandStore = owner.dataManager.brandStore
    TransactionUtils.transaction(brandStore.database.brandQueries, SaveBrandsTransaction(brandStore, brands))
}
