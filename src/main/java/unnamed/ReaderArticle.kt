package unnamed

/** The article the reader was opened on; an empty [articleId] when it opens on the issue. */
class ReaderArticle(val articleId: String, issueId: String, title: String?, bookmarked: Boolean)
