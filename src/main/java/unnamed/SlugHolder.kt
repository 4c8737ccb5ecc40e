/*
 * Anything that exposes a slug, which may be null.
 */
package unnamed

interface SlugHolder {
    val slug: String?
}
