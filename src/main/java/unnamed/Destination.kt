/*
 * Gives the Navigation library's NavDirections the name Destination in this package.
 */
package unnamed

typealias Destination = androidx.navigation.NavDirections
