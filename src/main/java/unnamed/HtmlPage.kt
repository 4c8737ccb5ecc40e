/*
 * Holds a page's base URL, template, HTML content and optional script.
 */
package unnamed

data class HtmlPage(
    val baseUrl: String,
    val template: String,
    val htmlContent: String,
    val jsContent: String?,
)
