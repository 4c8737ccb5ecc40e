package unnamed

import dagger.internal.SingleCheck
import dagger.internal.Provider

object w79 {
    /** Wraps [provider] so that it builds its object once and then always returns that one. */
    @JvmStatic
    fun a(provider: Provider<Any>): Provider<Any> = SingleCheck.provider(provider)
}
