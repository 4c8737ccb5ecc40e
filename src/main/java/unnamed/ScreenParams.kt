package unnamed

/** A page of the app, reported by its name: the screen that PageData describes. */
typealias ScreenParams = PageData
