package unnamed

/** A format in which the backend serves the pages of an issue. */
enum class PageFormat {
    Pdf
}
