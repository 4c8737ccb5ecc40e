package unnamed

/** How a kiosk list lays out its issues. */
enum class ListLayoutType {
    Grid
}
