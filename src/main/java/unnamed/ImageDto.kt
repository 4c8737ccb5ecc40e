package unnamed

/** An article's picture: its address, caption, width-to-height ratio, focus point and credit. */
data class ImageDto(val url: String?, val caption: String?, val ratio: Double?, val focus: FocusDto?, val credit: String?)
