package unnamed

/** A [dagger.Lazy] that asks [provider] once, on the first get(), and keeps the value. */
class fg2<T>(private val provider: javax.inject.Provider<T>) : wv4<T> {
    private val value by lazy { provider.get() }

    override fun get(): T = value
}
