package unnamed

import dagger.internal.DoubleCheck

object w79 {
    /** Wraps [provider] so that it builds its object once and then always returns that one. */
    @JvmStatic
    fun <T> a(provider: tv7<T>): tv7<T> = DoubleCheck.provider(provider)
}
