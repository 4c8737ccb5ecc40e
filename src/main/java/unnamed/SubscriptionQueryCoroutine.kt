package unnamed

class SubscriptionQueryCoroutine(
    private val client: BookmarkRepository,
    private val kind: String,
    private val locale: String,
    private val region: String,
    private val pageSize: Int,
    private val pageIndex: Int
) {
    /**
     * The key from each call goes second in the query, between kind and the fixed locale, region,
     * page size and page index.
     */
    suspend operator fun invoke(key: String): Any = client.bookmarkOperations.query(kind, key, locale, region, pageSize, pageIndex)
}
