package unnamed

/**
 * What NavigationUI reads of the app bar's top-level destinations before it navigates up. They
 * only matter with a drawer to open, and the toolbars here have none, so nothing is done with them.
 */
object NavigationUiHelper {
    fun visitDestinations(destinations: Set<Int>): Set<Int> = destinations
}
