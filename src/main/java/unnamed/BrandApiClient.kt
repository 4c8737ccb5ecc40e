/*
 * Wraps a GraphQL client bound to one brand and turns three queries into ApiResponse values: user
 * data, articles by category, and search. Each method builds its query input through Queries
 * helpers and executes the call. On success it returns ApiSuccess with the response. If an
 * Exception is thrown, it returns ApiFailure holding that Exception, so callers receive Exceptions
 * as values rather than having them thrown.
 */
package unnamed

import com.telsanex.data.model.magazine.Brand

class BrandApiClient(val apolloClient: GraphQlClient, val brand: Brand) {

    init {
        // This runs on each construction, before any query method can be called.
        CoroutineUtils.ensureInitialized()
    }

    suspend fun fetchUserData(position: Int?, token: String?, secret: String?, bearer: String?): ApiResponse<Response2> {
        return try {
            val userDataQuery = UserDataQuery(Queries.userDataInput(ContentLevel.RICH, brand, position, token, secret))
            val call = (apolloClient.query(userDataQuery).apply {
                // The subscription header is added only when bearer is non-null.
                if (bearer != null) {
                    addHttpHeader("X-SUBSCRIPTION-TOKEN", bearer)
                }
            }) as ApiCall
            ApiSuccess(call.execute() as Response2)
        } catch (e: Exception) {
            ApiFailure(e)
        }
    }

    suspend fun fetchArticles(
        categoryId: ArrayList<*>?,
        subCategoryId: List<*>?
    ): ApiResponse<Response2> {
        return try {
            val client = apolloClient
            val brandFilter = Queries.brandInput(brand)
            val absent = AbsentValue.INSTANCE
            // A null or empty list yields no condition. For example, subCategoryId = [] gives null
            // here, and that null is then passed to Optionals.ofNullable. Note that subCategoryId
            // feeds the categories filter, while categoryId feeds the articles filter below.
            val categoryCondition = if (subCategoryId != null && subCategoryId.isNotEmpty()) {
                CategoryCondition(anyOf = Optionals.ofNullable(CategoryArticleFilter(subCategoryId, absent)))
            } else {
                null
            }
            val categories = Optionals.ofNullable(categoryCondition)
            val articleCondition = if (categoryId != null && categoryId.isNotEmpty()) {
                ArticleCondition(anyOf = Optionals.ofNullable(ArticlesFilter(categoryId)))
            } else {
                null
            }
            val articles = Optionals.ofNullable(articleCondition)
            val filter = Optionals.ofNullable(
                ArticleQueryFilter(brand = brandFilter, categories = categories, articles = articles)
            )
            // The three trailing request inputs are passed as AbsentValue, so only the filter
            // carries values.
            val call = client.query(ArticleRequest(filter, absent, absent, absent)) as ApiCall
            ApiSuccess(call.execute() as Response2)
        } catch (e: Exception) {
            ApiFailure(e)
        }
    }

    suspend fun fetchSearchResults(
        taxonomy: String?,
        tag: String?,
        keywords: String?,
        dateTo: String?,
        dateFrom: String?,
        authorId: String?,
        contentLevel: ContentLevel?,
        filterByColumnist: FilterOptions?,
        totalItems: Int?,
        contentTypes: List<*>?,
        brands: List<*>?
    ): ApiResponse<Response2> {
        return try {
            // Search criteria and the brand are bundled into one input by Queries.searchInput.
            // authorId, totalItems and filterByColumnist are each wrapped separately via
            // Optionals.ofNullable.
            val callInterceptor = apolloClient.query(
                ArticleRequest(
                    Optionals.ofNullable(
                        Queries.searchInput(
                            brand,
                            contentLevel,
                            taxonomy,
                            tag,
                            keywords,
                            dateTo,
                            dateFrom,
                            contentTypes,
                            brands
                        )
                    ),
                    Optionals.ofNullable(authorId),
                    Optionals.ofNullable(totalItems),
                    Optionals.ofNullable(filterByColumnist)
                )
            )
            val call = callInterceptor as ApiCall
            ApiSuccess(call.execute() as Response2)
        } catch (e: Exception) {
            ApiFailure(e)
        }
    }
}
