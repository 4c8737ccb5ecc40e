package unnamed

/** The article page's settings. */
interface NewsConfig
