/*
 * Builds the component's switching provider for an index, wrapped in DoubleCheck so its value is
 * created at most once.
 */
package unnamed

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object ComponentProviders {
    @JvmStatic fun create(component: AppComponent, index: Int): Provider<Any> {
        val provider: Provider<Any> = SwitchingProvider(component, index)
        return DoubleCheck.provider<Any>(provider)
    }
}
