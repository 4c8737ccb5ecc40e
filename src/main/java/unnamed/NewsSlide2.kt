package unnamed

/** A slide with a picture. */
interface NewsSlide2 : PictureSource
