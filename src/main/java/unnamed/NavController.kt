/*
 * Aliases AndroidX NavController and adds a function returning its current destination, possibly
 * null.
 */
package unnamed

typealias NavController = androidx.navigation.NavController

fun NavController.currentDestination(): androidx.navigation.NavDestination? = currentDestination
