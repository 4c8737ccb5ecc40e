/*
 * Another name for ImageDto, the data of an article picture.
 */
package unnamed

typealias ImageItem = ImageDto
