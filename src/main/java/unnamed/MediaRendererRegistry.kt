/*
 * Keeps a map from each media kind to the picture renderer for it.
 */
package unnamed

class MediaRendererRegistry(private val renderers: Map<MediaKind, PictureRenderer>)
