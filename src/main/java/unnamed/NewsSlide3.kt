package unnamed

/** A slide with a picture. */
interface NewsSlide3 : PictureSource
