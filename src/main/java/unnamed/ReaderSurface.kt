package unnamed

/** A screen that shows an issue's pages. */
interface ReaderSurface
