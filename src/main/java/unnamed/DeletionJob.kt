/*
 * Clears stored issue pages: it reads every issuePage row, deletes each existing page file except
 * the first through the issue store, then empties the issuePage table, notifies its listeners and
 * clears the in-memory page cache, logging the elapsed time.
 */
package unnamed

class DeletionJob(
    @Suppress("MemberVisibilityCanBePrivate")
    val outer: DeletionComponent
) {
    fun run() {
        val before = System.currentTimeMillis()
        println("debug: launching deletion in thread: ${Thread.currentThread().name}")
        val queries = (outer.repository.issueStore.database as AppDatabase).issuePageQueries
        val issuePages = app.cash.sqldelight.Query(
            2109830870, arrayOf("issuePage"), queries.driver, "IssuePage.sq", "select_all",
            "SELECT * FROM issuePage", IssuePageRowMapper(IssuePageFactory.instance, queries, 0)
        ).executeAsList() as Iterable<*>
        issuePages.forEachIndexed { index, element ->
            val issuePage = element as IssuePage
            // The page number is the row's 1-based position in the query result, not a column of
            // the row; for example the third row yields page 3.
            val page = index + 1
            // the first page is kept
            if (page != 1) {
                val fileStore = outer.fileStore
                // Only pages whose file exists are deleted through the store.
                if (fileStore.exists(fileStore.pageFile(page, false, issuePage.issueId))) {
                    outer.repository.issueStore.deleteByPage(page, false, issuePage.issueId)
                }
            }
        }
        val pageQueries = (outer.repository.issueStore.database as AppDatabase).issuePageQueries
        // Rows are deleted only after the loop has used their issueIds, and the notify call that
        // follows tells listeners of issuePage queries that the table changed.
        pageQueries.driver.execute(1235408901, "DELETE FROM issuePage", 0)
        pageQueries.notifyQueries(1235408901, QueryNotifiers.issuePage)
        outer.pageCache.entries.clear()
        println("debug: completed delection in ${System.currentTimeMillis() - before} ms.")
    }
}
