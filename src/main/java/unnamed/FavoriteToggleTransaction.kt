package unnamed

/**
 * Marks an issue's article favourite or not ([favorite]), creating its row when missing; [state]
 * (1 added, -1 removed) stays pending until the favourites are synced.
 */
class FavoriteToggleTransaction(
    private val queries: ArticleQueries,
    private val favorite: Boolean,
    private val state: Int,
    private val idArticle: String,
    private val idIssue: String
) : (TransactionScope) -> Unit {
    override fun invoke(transaction: TransactionScope) {
        queries.insertIfMissing(idIssue, idArticle)
        queries.driver.execute(
            null,
            "UPDATE article SET favorite = ?, favorite_state = ?, favorite_synced = 0 WHERE id_issue = ? AND id_article = ?",
            4
        ) {
            bindBoolean(0, favorite)
            bindLong(1, state.toLong())
            bindString(2, idIssue)
            bindString(3, idArticle)
        }
    }
}
