/*
 * Saves the given item to the store when invoked.
 */
package unnamed

class SaveItemAction(
    private val store: ItemSaveStore,
    private val item: StoreItem
) {
    suspend operator fun invoke() {
        store.save(item)
    }
}
