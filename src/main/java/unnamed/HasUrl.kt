/*
 * Anything that may carry a URL; the URL is null when absent.
 */
package unnamed

interface HasUrl {
    val url: String?
}
