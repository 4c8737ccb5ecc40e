/*
 * Kinds of media a renderer can be registered for; only Picture exists.
 */
package unnamed

enum class MediaKind {
    Picture
}
