/*
 * Another name for ReaderThumbAdapter, the adapter of the page thumbnail strip.
 */
package unnamed

typealias ReaderThumbnailAdapter = ReaderThumbAdapter
