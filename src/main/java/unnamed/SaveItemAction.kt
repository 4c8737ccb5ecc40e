package unnamed

class SaveItemAction(
    private val store: ItemStore,
    private val item: StoreItem
) {
    suspend operator fun invoke() {
        store.save(item)
    }
}
