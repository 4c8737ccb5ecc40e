/*
 * An article's three ids and its optional title and subtitle, as users of this interface read
 * them.
 */
package unnamed

interface ArticleData {
    fun getId(): String

    fun magazineId(): String

    fun articleId(): String

    fun getTitle(): String?

    fun subtitle(): String?
}
