/*
 * A second name for AndroidX NavController, alongside the NavController alias.
 */
package unnamed

typealias NavigationController = androidx.navigation.NavController
