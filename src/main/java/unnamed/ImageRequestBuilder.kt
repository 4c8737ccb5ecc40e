/*
 * Short name for Coil's ImageRequest.Builder, which configures one image request.
 */
package unnamed

typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
