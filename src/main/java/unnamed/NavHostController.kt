/*
 * Another name for AndroidX Navigation's NavHostController type.
 */
package unnamed

typealias NavHostController = androidx.navigation.NavHostController
