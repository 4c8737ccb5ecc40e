package unnamed

/** A page of the app, reported by [name]. */
class ScreenParams(val name: String)
