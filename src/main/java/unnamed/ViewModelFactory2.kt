/*
 * Short name for ViewModelProvider.Factory, which makes view models for a provider.
 */
package unnamed

typealias ViewModelFactory2 = androidx.lifecycle.ViewModelProvider.Factory
