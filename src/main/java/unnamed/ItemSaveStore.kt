package unnamed

/** A store that keeps the items handed to it (not the item flow that [ItemStore] names). */
interface ItemSaveStore {
    suspend fun save(item: StoreItem)
}
