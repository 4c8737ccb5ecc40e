package unnamed

/** A favourite article of an issue, with the title it was saved under. */
data class FavoriteArticle(val issueId: String, val articleId: String, val favoriteInfo: String?) {
    val id: String
        get() = "$issueId/$articleId"
}
