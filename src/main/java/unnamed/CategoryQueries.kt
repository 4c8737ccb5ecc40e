package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The Category table of feed.db. */
class CategoryQueries(driver: SqlDriver) : KioskQueries(driver) {

    /** Adds the category of [apiId], or updates its row in place so that its id stays. */
    fun upsert(apiId: String, slug: String?, title: String?, isRoot: Boolean, position: Int, displayType: DisplayType) {
        driver.execute(null, "UPDATE Category SET slug = ?, title = ?, isRoot = ?, position = ?, displayType = ? WHERE apiId = ?", 6) {
            bindString(0, slug)
            bindString(1, title)
            bindBoolean(2, isRoot)
            bindLong(3, position.toLong())
            bindString(4, displayType.name)
            bindString(5, apiId)
        }
        driver.execute(null, "INSERT OR IGNORE INTO Category(apiId, slug, title, isRoot, position, displayType) VALUES (?, ?, ?, ?, ?, ?)", 6) {
            bindString(0, apiId)
            bindString(1, slug)
            bindString(2, title)
            bindBoolean(3, isRoot)
            bindLong(4, position.toLong())
            bindString(5, displayType.name)
        }
    }

    /** Removes the categories whose api id is not in [kept]. */
    fun deleteOthers(kept: List<String>) {
        val marks = kept.joinToString(", ") { "?" }
        driver.execute(null, "DELETE FROM Category WHERE apiId NOT IN ($marks)", kept.size) {
            kept.forEachIndexed { index, apiId -> bindString(index, apiId) }
        }
    }
}
