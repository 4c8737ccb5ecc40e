/*
 * Short name for Coil's ImageLoader, which runs image requests.
 */
package unnamed

typealias ImageLoader = coil.ImageLoader
