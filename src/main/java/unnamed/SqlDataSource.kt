package unnamed

import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.withContext

/** The categories of feed.db ([holder]), refreshed from the content API. */
class SqlDataSource(val holder: FeedDatabaseHolder, private val apiClient: ContentApiClient) : DataSource {

    /**
     * Stores the API's categories in its order (position 0 first) and drops those it no longer
     * lists; a failed request or an answer without categories throws.
     */
    suspend fun refreshCategories() {
        val response = apiClient.apolloClient.query(CategoriesQuery()).execute()
        val categories = response.data?.categories
            ?: throw ApolloException(response.errors?.firstOrNull()?.message ?: "No categories")
        val wrapper = holder.wrapper
        withContext(wrapper.dispatchers.io) {
            val queries = wrapper.database.categoryQueries
            wrapper.database.transaction {
                categories.forEachIndexed { position, category ->
                    queries.upsert(category.id, category.slug, category.title, category.root, position, DisplayType.DEFAULT)
                }
                queries.deleteOthers(categories.map { it.id })
            }
            queries.driver.notifyListeners("Category")
        }
    }
}
