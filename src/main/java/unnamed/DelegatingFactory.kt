/*
 * A KioskViewModelFactory that keeps one Dagger Provider as a private property.
 */
package unnamed

import dagger.internal.Provider

class DelegatingFactory(private val provider: Provider<*>) : KioskViewModelFactory
