/*
 * Another name for AndroidX Navigation's NavDestination; both mean one type.
 */
package unnamed

typealias NavDestination = androidx.navigation.NavDestination
