/*
 * Another name for AndroidX Navigation's NavController type.
 */
package unnamed

typealias NavigationHostController = androidx.navigation.NavController
