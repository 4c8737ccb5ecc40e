package unnamed

/** The host of an article page, which opens the page's links and tags. */
interface NewsListener
