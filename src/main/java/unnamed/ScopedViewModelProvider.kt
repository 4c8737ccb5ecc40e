/*
 * Another name for AndroidX's ViewModelProvider class.
 */
package unnamed

typealias ScopedViewModelProvider = androidx.lifecycle.ViewModelProvider
