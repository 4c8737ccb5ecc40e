package unnamed

import dagger.internal.DoubleCheck

object ComponentProviders {
    @JvmStatic fun create(component: AppComponent, index: Int): tv7<Any> {
        val provider: tv7<Any> = SwitchingProvider(component, index)
        return DoubleCheck.provider<Any>(provider)
    }
}
