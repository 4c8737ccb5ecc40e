/*
 * Anything with a required string id and an optional title.
 */
package unnamed

interface HasIdTitle {
    val id: String
    val title: String?
}
