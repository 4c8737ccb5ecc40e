package unnamed

import dagger.internal.SingleCheck

object w79 {
    /** Wraps [provider] so that it builds its object once and then always returns that one. */
    @JvmStatic
    fun a(provider: tv7<Any>): tv7<Any> = SingleCheck.provider(provider)
}
