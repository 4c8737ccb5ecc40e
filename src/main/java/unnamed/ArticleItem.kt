package unnamed

/** An article of an issue as the kiosk stores it: its place in the issue and how far it was read. */
class ArticleItem(
    val idIssue: String,
    val idArticle: String,
    val title: String?,
    val description: String?,
    val position: Int,
    val imageUrl: String?,
    val readingProgress: Float
)
