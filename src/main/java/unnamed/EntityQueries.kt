package unnamed

/** Queries of a table whose rows need the column adapters of [adapterSet]. */
class EntityQueries(driver: SqlDriver, val adapterSet: Any) : KioskQueries(driver) {
    /** Adds the category of [id] when it is not stored yet. */
    fun insert(id: String) {
        driver.execute(null, "INSERT OR IGNORE INTO category(id) VALUES (?)", 1) { bindString(0, id) }
        notifyQueries(INSERT_ID) { emit -> emit("category") }
    }

    private companion object {
        const val INSERT_ID = 1_448_132_521
    }
}
