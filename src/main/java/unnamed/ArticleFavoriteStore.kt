/*
 * Writes favourite and article state into the article table through database.articleQueries. Each
 * write except syncFavorites changes rows with a transaction or a direct driver statement and only
 * then calls notifyQueries, so observers registered on the matching TableNotifiers entry re-run
 * their queries once the data is in place. saveFavorite inserts a missing row before its UPDATE,
 * and updateFavoriteState just calls clearFavorite.
 */
package unnamed

class ArticleFavoriteStore(
    val database: AppDatabase,
    private val appDispatchers: AppDispatchers,
) {

    fun setFavorite(idIssue: String, idArticle: String, toggle: Boolean) {
        // toggle true gives value 1 and false gives -1; the transaction receives both the flag and
        // this signed value.
        val value = if (toggle) 1 else -1

        val queries = database.articleQueries
        queries.transaction(FavoriteToggleTransaction(queries, toggle, value, idArticle, idIssue))
        queries.notifyQueries(-2077285954, TableNotifiers.favoriteToggled)
    }

    fun clearFavorite(idIssue: String, idArticle: String) {
        val queries = database.articleQueries
        // Sets favorite_state to 0 and favorite_synced to 1 for the one article matching both
        // keys; if no row matches, nothing changes.
        queries.driver.execute(
            -1509358627,
            "UPDATE article SET favorite_state = 0, favorite_synced = 1 WHERE id_issue = ? AND id_article = ?",
            ArticleKeyBinder(idIssue, idArticle, 1)
        )
        queries.notifyQueries(-1509358627, TableNotifiers.favoriteCleared)
    }

    fun updateArticle(item: ArticleItem) {
        with(item) {
            val queries = database.articleQueries
            queries.transaction(
                ArticleUpdateTransaction(
                    queries,
                    title,
                    description,
                    position,
                    imageUrl,
                    idArticle,
                    idIssue,
                    readingProgress
                )
            )
            queries.notifyQueries(345285909, TableNotifiers.articleUpdated)
        }
    }

    /** Marks [idIssue]'s article [idArticle] as a favourite saved under [title], adding its row when missing. */
    fun saveFavorite(idIssue: String, idArticle: String, title: String?) {
        val queries = database.articleQueries
        // Without this the UPDATE below would match no row for a new article and the favourite
        // would be lost; a null title is bound as NULL and clears any stored title.
        queries.insertIfMissing(idIssue, idArticle)
        queries.driver.execute(null, "UPDATE article SET favorite = 1, title = ? WHERE id_issue = ? AND id_article = ?", 3) {
            bindString(0, title)
            bindString(1, idIssue)
            bindString(2, idArticle)
        }
        queries.notifyQueries(-1064437204, TableNotifiers.favoriteToggled)
    }

    /** Records that the favourite state of [idIssue]'s article [idArticle] matches the server's. */
    fun updateFavoriteState(idIssue: String, idArticle: String) = clearFavorite(idIssue, idArticle)

    /** Makes the stored favourites those of [articles]: the others are unmarked, these saved. */
    fun syncFavorites(articles: List<FavoriteArticle>) =
        database.articleQueries.transaction { SwitchLambda(13, this, articles)(it) }
}
