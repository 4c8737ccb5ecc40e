package unnamed

/** The title's horizontal arrangement in Material3's top app bar, under its shrunk name. */
typealias TitleStyle = androidx.compose.foundation.layout.Arrangement.Horizontal
