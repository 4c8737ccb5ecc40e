/*
 * A second name for AndroidX NavDestination, alongside the NavDestination alias.
 */
package unnamed

typealias NavigationDestination = androidx.navigation.NavDestination
