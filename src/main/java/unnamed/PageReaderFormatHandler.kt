package unnamed

/** The page formats that this reader reads. */
class PageReaderFormatHandler(val formats: Set<PageFormat>)
