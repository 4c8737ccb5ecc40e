/*
 * Wraps a PictureSource in its only property, picture.
 */
package unnamed

class ImageResizer(val picture: PictureSource)
