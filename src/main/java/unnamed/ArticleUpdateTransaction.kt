/*
 * Runs as a transaction body that upserts one article row: an insert that ignores an existing row,
 * then an update of every stored field.
 */
package unnamed

/** Writes an issue's article (creating its row when missing), its reading progress included. */
class ArticleUpdateTransaction(
    private val queries: ArticleQueries,
    private val title: String?,
    private val description: String?,
    private val position: Int,
    private val imageUrl: String?,
    private val idArticle: String,
    private val idIssue: String,
    private val readingProgress: Float
) : (TransactionScope) -> Unit {
    override fun invoke(transaction: TransactionScope) {
        // Must come first so the UPDATE always finds a row; on an existing row the insert changes
        // nothing.
        queries.insertIfMissing(idIssue, idArticle)
        queries.driver.execute(
            null,
            "UPDATE article SET title = ?, description = ?, position = ?, imageUrl = ?, read_progress = ? WHERE id_issue = ? AND id_article = ?",
            7
        ) {
            // Indexes start at 0 and follow the placeholders in order, with the two keys last as
            // in the WHERE clause.
            bindString(0, title)
            bindString(1, description)
            // position and progress are widened to the Long and Double that the driver binds.
            bindLong(2, position.toLong())
            bindString(3, imageUrl)
            bindDouble(4, readingProgress.toDouble())
            bindString(5, idIssue)
            bindString(6, idArticle)
        }
    }
}
