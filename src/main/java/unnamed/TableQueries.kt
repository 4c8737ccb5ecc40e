package unnamed

/** Queries of a table whose rows need column adapters: the table's own and those of a joined table. */
class TableQueries(driver: SqlDriver, val columnAdapters: Any, val extraAdapters: Any) : KioskQueries(driver)
