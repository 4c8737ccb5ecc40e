/*
 * Stores issue metadata, issue pages and table-of-contents articles in the app database and reads
 * them back. loadIssue serves both a one-off read on the io dispatcher and a Flow that re-runs on
 * the io dispatcher whenever the query's listeners are notified. Every write runs its statements
 * straight on the driver and then calls notifyQueries so those listeners fire. insertIssueData
 * replaces a whole row, whereas saveTimestamp and negotiate each insert a bare row if needed and
 * then update only their own columns, leaving the rest as they were.
 */
package unnamed

import app.cash.sqldelight.coroutines.asFlow
import com.telsanex.bliss.network.model.APIParutionElisa
import com.telsanex.bliss.network.model.APIParutionElisaTOC
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class IssueDataStore(
    private val database: AppDatabase,
    private val appDispatchers: AppDispatchers,
) {

    suspend fun loadIssue(issueId: String) = withContext(appDispatchers.io) {
        // executeAsOneOrNull gives null when no row matches and throws if more than one does.
        database.issueDataQueries.loadIssue(issueId, ::IssueDataRow).executeAsOneOrNull()
    }

    fun observeIssue(issueId: String): Flow<IssueDataRow?> {
        val queries = database.issueDataQueries
        val mapper = ::IssueDataRow
        val flow = queries.loadIssue(issueId, mapper).asFlow()
        return flow.mapToOneOrNull(appDispatchers.io)
    }

    fun insertIssueData(issue: IssueDataRow) {
        val queries = database.issueDataQueries
        // INSERT OR REPLACE deletes any row it conflicts with and writes a new one, so every
        // column, including last_modified and loaded, takes its value from issue.
        queries.driver.execute(
            908833127,
            "INSERT OR REPLACE INTO issueData(id, summary, assets, loaded, urlACPM, last_modified) VALUES(?, ?, ?, ?, ?, ?)", 6,
            IssueDataBinder(
                issue.id,
                issue.summary,
                issue.assets,
                issue.loaded,
                issue.urlACPM,
                issue.lastModified,
                queries
            )
        )
        queries.notifyQueries(908833127, TableNotifiers.issueDataInserted)
    }

    fun insertIssuePage(issuePage: IssuePage) {
        val queries = database.issuePageQueries
        queries.driver.execute(
            -387276788,
            "INSERT OR REPLACE INTO issuePage(issueId, page, imageUrl, pdfUrl, loaded) VALUES(?, ?, ?, ?, ?)", 5,
            IssuePageBinder(
                issuePage.issueId,
                queries,
                issuePage.page,
                issuePage.imageUrl,
                issuePage.pdfUrl,
                issuePage.loaded
            )
        )
        queries.notifyQueries(-387276788, TableNotifiers.issuePageInserted)
    }

    fun updatePageLoaded(page: Int, loaded: Boolean, issueId: String) {
        val queries = database.issuePageQueries
        // A page that was never inserted matches nothing, so the call changes no row but still
        // notifies.
        queries.driver.execute(
            1401880483,
            "UPDATE issuePage SET loaded = ? WHERE issueId = ? AND page = ?", 3,
            PageLoadedBinder(loaded, issueId, queries, page)
        )
        queries.notifyQueries(1401880483, TableNotifiers.pageLoadedUpdated)
    }

    /** Records when issue [issueId] was last refreshed and whether it is loaded, adding its row if missing. */
    fun saveTimestamp(issueId: String, time: Long, loaded: Boolean) {
        val queries = database.issueDataQueries
        // INSERT OR IGNORE leaves an existing row alone, so the UPDATE that follows always finds a
        // row and keeps summary, assets and urlACPM.
        queries.driver.execute(null, "INSERT OR IGNORE INTO issueData(id) VALUES(?)", 1) { bindString(0, issueId) }
        queries.driver.execute(null, "UPDATE issueData SET last_modified = ?, loaded = ? WHERE id = ?", 3) {
            bindLong(0, time)
            bindBoolean(1, loaded)
            bindString(2, issueId)
        }
        queries.notifyQueries(0, TableNotifiers.issueDataInserted)
    }

    /** Keeps what the reading service says of an issue; its refresh time and loaded state stay. */
    fun negotiate(parution: APIParutionElisa) {
        val queries = database.issueDataQueries
        queries.driver.execute(null, "INSERT OR IGNORE INTO issueData(id) VALUES(?)", 1) { bindString(0, parution.id) }
        queries.driver.execute(null, "UPDATE issueData SET summary = ?, assets = ?, urlACPM = ? WHERE id = ?", 4) {
            bindString(0, parution.summary)
            bindString(1, parution.assets)
            bindString(2, parution.urlACPM)
            bindString(3, parution.id)
        }
        queries.notifyQueries(0, TableNotifiers.issueDataInserted)
    }

    /**
     * Keeps the table of contents of issue [issueId] in the article table, each article's position
     * being the page it starts on, and marks the issue as having one.
     */
    fun saveToc(issueId: String, toc: APIParutionElisaTOC) {
        // A store on the same database, so article rows are written through updateArticle with its
        // own transaction and notification.
        val articles = ArticleFavoriteStore(database, appDispatchers)
        // Pages sort by number and each article is paired with its page; distinctBy keeps the
        // first pair per article id, so an article listed on pages 5 and 3 is kept with 3. Null
        // page or article lists count as empty.
        toc.pages.orEmpty().sortedBy { it.number }
            .flatMap { page -> page.articles.orEmpty().map { page.number to it } }
            .distinctBy { it.second.id }
            .forEach { (page, article) -> articles.updateArticle(ArticleItem(issueId, article.id, article.title, null, page, null, 0f)) }
        // has_toc is set only after every article has been written, and issue observers are
        // notified separately from the article ones.
        database.issueQueries.driver.execute(null, "UPDATE issue SET has_toc = 1 WHERE id = ?", 1) { bindString(0, issueId) }
        database.issueQueries.notifyQueries(0, QueryNotifiers.issue)
    }

    /** The articles of issue [issueId]'s kept table of contents, in page order. */
    fun loadArticles(issueId: String): List<IssueArticle> = database.articleQueries.driver.executeQuery(
        null,
        "SELECT id_article, position, favorite, title FROM article WHERE id_issue = ? AND position > 0 ORDER BY position, rowid",
        { cursor ->
            val articles = ArrayList<IssueArticle>()
            // Runs synchronously on the calling thread; rows with position 0 or less are skipped,
            // and rowid orders rows that share a position.
            while (cursor.next().value) {
                // A null favorite reads as false and a null title stays null, while a null id or
                // position throws.
                articles.add(IssueArticle(cursor.getString(0)!!, issueId, cursor.getLong(1)!!.toInt(), cursor.getBoolean(2) == true, cursor.getString(3)))
            }
            QueryResult.Value(articles as List<IssueArticle>)
        },
        1
    ) { bindString(0, issueId) }.value
}
