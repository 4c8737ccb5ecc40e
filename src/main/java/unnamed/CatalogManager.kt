package unnamed

/** Keeps the kiosk catalogue that the magazine backend describes. */
class CatalogManager(val catalogStore: CatalogStore)
