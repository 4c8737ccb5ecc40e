package unnamed

/** Keeps the kiosk catalogue that the magazine backend describes. */
class CatalogManager(val catalogStore: CatalogStore) {
    /** The brands are kept in the same kiosk database as the titles. */
    val brandStore: CatalogStore
        get() = catalogStore
}
