package unnamed

/** An article of the issue open in the reader, starting on page [number] (from 1). */
data class IssueArticle(val article_id: String, val issue_id: String, val number: Int, val bookmark: Boolean, val title: String? = null)
