/*
 * Pairs an HTML body with its scripts; either may be null.
 */
package unnamed

data class HtmlContent(val html: String?, val scripts: String?)
