/*
 * Another name for AndroidX core's MenuProvider interface; both mean one type.
 */
package unnamed

typealias MenuProviderHost = androidx.core.view.MenuProvider
