/*
 * Alias for the Navigation library's NavArgs arguments interface.
 */
package unnamed

typealias ScreenArgs = androidx.navigation.NavArgs
