package unnamed

/** How the reader shows an issue: its page pictures, or its articles as text. */
enum class ReadingMode {
    MAGAZINE,
    HTML
}
