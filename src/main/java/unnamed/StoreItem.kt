package unnamed

/** An item that an [ItemSaveStore] keeps. */
interface StoreItem
