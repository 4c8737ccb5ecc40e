/*
 * Another name for ImageRequestBuilder, which is itself Coil's ImageRequest.Builder.
 */
package unnamed

typealias ImageLoadRequestBuilder = ImageRequestBuilder
