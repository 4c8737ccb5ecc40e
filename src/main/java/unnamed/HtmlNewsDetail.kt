/*
 * Pairs HTML content with its news detail; content returns the detail.
 */
package unnamed

class HtmlNewsDetail(val htmlContent: HtmlContent, val newsDetail: NewsDetail) {
    val content get() = newsDetail
}
