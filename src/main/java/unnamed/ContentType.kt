package unnamed

/** The kind of content a content API query asks for. */
enum class ContentType {
    SLIDESHOW,
}
