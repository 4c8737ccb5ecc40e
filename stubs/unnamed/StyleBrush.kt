// Compose UI's Brush, the brush of a text foreground style (StyleSpec), under its own name here:
// the first commit writes it as Analytics2, a name the app's screen tracker holds.
package unnamed

typealias StyleBrush = androidx.compose.ui.graphics.Brush
