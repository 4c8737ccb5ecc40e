package unnamed

/** A slideshow chosen in a list; the slideshow screens open it by [id]. */
class SlideshowItem(val id: String)
