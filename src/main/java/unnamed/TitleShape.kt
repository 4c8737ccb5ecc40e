package unnamed

/** The title's vertical arrangement in Material3's top app bar, under its shrunk name. */
typealias TitleShape = androidx.compose.foundation.layout.Arrangement.Vertical
