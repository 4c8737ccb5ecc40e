/*
 * Another name for the Navigation library's FloatingWindow interface.
 */
package unnamed

typealias NonMenuDestination = androidx.navigation.FloatingWindow
