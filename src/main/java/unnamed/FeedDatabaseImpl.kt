/*
 * Gives the feed database one SQL driver, used both for transactions through TransacterImpl and
 * for its category and news queries. Both query objects are built once at construction, and only
 * the news queries take an adapter.
 */
package unnamed

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class FeedDatabaseImpl(
    val sqlDriver: SqlDriver,
    private val categoryAdapter: CategoryRowAdapter,
    private val newsAdapter: NewsAdapter,
    private val newsToTagAdapter: NewsToTagAdapter,
    private val sectionAdapter: SectionRowAdapter,
    private val videoAdapter: VideoAdapter
) : TransacterImpl(sqlDriver), FeedDatabase {
    override val categoryQueries: CategoryQueries = CategoryQueries(sqlDriver)
    override val newsQueries: NewsQueries = NewsQueries(sqlDriver, newsAdapter)
}
