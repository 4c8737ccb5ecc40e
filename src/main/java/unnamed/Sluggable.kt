/*
 * Anything that exposes a slug, which may be null.
 */
package unnamed

interface Sluggable {
    val slug: String?
}
