/*
 * Another name for AndroidX Navigation's NavOptions type.
 */
package unnamed

typealias NavigationOptions = androidx.navigation.NavOptions
