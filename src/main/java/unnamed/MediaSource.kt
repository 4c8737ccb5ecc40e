/*
 * A media item's address or address template and its ratio, each possibly null.
 */
package unnamed

interface MediaSource {
    val url: String?
    val urlTemplate: String?
    val ratio: Double?
}
