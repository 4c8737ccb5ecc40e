/*
 * An empty class with nothing declared in its body.
 */
package unnamed

class PictureRenderer
