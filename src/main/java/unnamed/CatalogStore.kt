/*
 * Writes the magazine backend's catalogue into the kiosk database's title, issue and issueRights
 * tables through raw statements on the database driver. saveTitles walks each title and its issues
 * inside one transaction. For each row it pairs an update with an insert-or-ignore, so stored rows
 * are refreshed and new ones added, and saveIssue then rewrites each issue's rights.
 * onBrandsChanged drops titles whose brand is gone. Each write path ends by notifying title query
 * listeners, and saveTitles notifies issue listeners too.
 */
package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement
import com.telsanex.bliss.network.model.APILastIssue
import com.telsanex.bliss.network.model.APIParutionCatalogElisa
import com.telsanex.bliss.network.model.APITitleParution

/** The stored catalogue: titles of the kiosk database. */
class CatalogStore(val database: AppDatabase, val dispatchers: AppDispatchers) : BrandsListener {
    /** Renames the title of [parution] (with its accent-free name); an unknown title is left out. */
    fun saveCatalog(parution: APIParutionCatalogElisa) {
        val queries = database.titleQueries
        val name = parution.name
        // Matches by id only and has no insert after it, so a parution for a title not yet stored
        // changes nothing.
        queries.driver.execute(69333009, "UPDATE title\nSET name = ?, name_no_accent = ?\nWHERE id = ?", 3) {
            bindString(0, name)
            // name_no_accent follows name: null stays null, otherwise it is the accent-free copy.
            bindString(1, name?.let(TextUtil::removeAccents))
            bindString(2, parution.id)
        }
        queries.notifyQueries(69333009, QueryNotifiers.title)
    }

    /** The titles of brands that left the catalogue leave it too. */
    override fun onBrandsChanged() {
        val queries = database.titleQueries
        // Titles with a null brandId stay; only those naming a brand absent from the brand table
        // are deleted.
        queries.driver.execute(null, "DELETE FROM title WHERE brandId IS NOT NULL AND brandId NOT IN (SELECT id FROM brand)", 0)
        queries.notifyQueries(0, QueryNotifiers.title)
    }

    /**
     * Writes [titles], their issues and the issues' rights in one transaction: known rows are
     * updated, new ones added. What the user did with an issue (favourite, download, last page
     * read) is kept.
     */
    fun saveTitles(titles: List<APITitleParution>) {
        val driver = database.driver
        TransactionUtils.transaction(database.titleQueries) {
            titles.forEach { title ->
                driver.execute(null, "UPDATE title SET name = ?, name_no_accent = ?, position = ?, brandId = ? WHERE id = ?", 5) {
                    bindString(0, title.name)
                    bindString(1, title.name?.let(TextUtil::removeAccents))
                    bindLong(2, title.position?.toLong())
                    bindString(3, title.brandId)
                    bindString(4, title.id)
                }
                // Runs after the update: a stored title has just been refreshed, while a new one
                // matched no row and is added here; the pair touches only the named columns.
                driver.execute(null, "INSERT OR IGNORE INTO title(id, name, name_no_accent, position, brandId) VALUES(?, ?, ?, ?, ?)", 5) {
                    bindString(0, title.id)
                    bindString(1, title.name)
                    bindString(2, title.name?.let(TextUtil::removeAccents))
                    bindLong(3, title.position?.toLong())
                    bindString(4, title.brandId)
                }
                // A null parutions list writes no issues and leaves stored ones as they are.
                title.parutions.orEmpty().forEach { issue -> saveIssue(title.id, issue) }
            }
        }
        // Listeners hear once, after every title is written, not once per statement.
        database.titleQueries.notifyQueries(0, QueryNotifiers.title)
        database.issueQueries.notifyQueries(0, QueryNotifiers.issue)
    }

    private fun saveIssue(titleId: String, issue: APILastIssue) {
        val driver = database.driver
        driver.execute(
            null,
            "UPDATE issue SET title_id = ?, cover = ?, number = ?, pages = ?, release_date = ?, format_ratio = ?, " +
                "is_free = ?, storeProductId = ?, periodicity = ? WHERE id = ?",
            10
        ) {
            // bindIssue fills indices 0 to 8 in the column order both issue statements share,
            // leaving id for index 9.
            bindIssue(titleId, issue)
            bindString(9, issue.id)
        }
        driver.execute(
            null,
            "INSERT OR IGNORE INTO issue(title_id, cover, number, pages, release_date, format_ratio, is_free, " +
                "storeProductId, periodicity, id) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            10
        ) {
            bindIssue(titleId, issue)
            bindString(9, issue.id)
        }
        // Rights are rebuilt from the backend's list each time, so a right dropped upstream is not
        // kept.
        driver.execute(null, "DELETE FROM issueRights WHERE issueId = ?", 1) { bindString(0, issue.id) }
        issue.rights.orEmpty().forEach { right ->
            driver.execute(null, "INSERT OR REPLACE INTO issueRights(issueId, type, productId) VALUES(?, ?, ?)", 3) {
                bindString(0, issue.id)
                bindString(1, right.type)
                bindString(2, right.productId)
            }
        }
    }

    private fun SqlPreparedStatement.bindIssue(titleId: String, issue: APILastIssue) {
        bindString(0, titleId)
        bindString(1, issue.cover)
        bindLong(2, issue.number.toLong())
        bindLong(3, issue.pages.toLong())
        bindString(4, issue.releaseDate)
        bindDouble(5, issue.formatRatio.toDouble())
        bindBoolean(6, issue.isFree)
        bindString(7, issue.storeProductId)
        bindString(8, issue.periodicity)
    }
}
