/*
 * Short name for ViewModelProvider, which gets or makes view models per store.
 */
package unnamed

typealias ViewModelLoader = androidx.lifecycle.ViewModelProvider
