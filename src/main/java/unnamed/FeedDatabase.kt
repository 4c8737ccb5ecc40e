package unnamed

import app.cash.sqldelight.Transacter

/** The news feed database (feed.db): categories, news, their tags, home sections and videos. */
interface FeedDatabase : Transacter {
    val categoryQueries: CategoryQueries
    val newsQueries: NewsQueries
}
