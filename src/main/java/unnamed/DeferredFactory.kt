/*
 * Keeps one Dagger Provider, of any type, as a private property.
 */
package unnamed

import dagger.internal.Provider

class DeferredFactory(private val provider: Provider<*>)
