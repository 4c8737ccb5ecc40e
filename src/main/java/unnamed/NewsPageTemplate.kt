package unnamed

/** The values an article page's HTML template is filled with. */
data class NewsPageTemplate(
    val template: String,
    val contentHtml: String?,
    val contentScripts: String?,
    val backgroundColor: String,
    val textColor: String,
    val accentColor: String,
    val viewportWidth: Int,
)
