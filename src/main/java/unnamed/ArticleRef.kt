package unnamed

/**
 * An article of a magazine issue (parution). Its id is "articleId-parutionId"; as a bookmark it
 * shows its category as title and its own title as subtitle.
 */
class ArticleRef(
    val parutionId: String,
    val articleId: String,
    val category: String?,
    title: String?,
) : ArticleData {
    private val articleTitle = title

    override fun getId(): String = "$parutionId-$articleId"

    override fun magazineId(): String = parutionId

    override fun articleId(): String = articleId

    override fun getTitle(): String? = category

    override fun subtitle(): String? = articleTitle
}
