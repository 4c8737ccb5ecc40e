/*
 * Another name for Coil's ImageLoader.
 */
package unnamed

typealias DefaultImageLoader = coil.ImageLoader
