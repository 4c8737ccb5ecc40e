package unnamed

import dagger.Lazy

/** A [dagger.Lazy] that asks [provider] once, on the first get(), and keeps the value. */
class fg2<T>(private val provider: javax.inject.Provider<T>) : Lazy<T> {
    private val value by lazy { provider.get() }

    override fun get(): T = value
}
