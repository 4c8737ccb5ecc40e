package unnamed

/** The point of a picture that crops keep in view, in fractions of its width and height. */
data class FocusDto(val x: Float, val y: Float)
