package unnamed

/** Which parts of a slideshow's details a query asks for, by the content API's option name. */
class SlideshowOptions(val value: String)
