package unnamed

/** Maps a row of Article.sq's favoriteIds (id_issue, id_article, title, favorite). */
class FavoriteIdsMapper : (String, String, String?, Boolean?) -> FavoriteArticle {
    override fun invoke(issueId: String, articleId: String, title: String?, favorite: Boolean?) =
        FavoriteArticle(issueId, articleId, title)

    companion object {
        val INSTANCE = FavoriteIdsMapper()
    }
}
