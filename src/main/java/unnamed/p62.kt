package unnamed

import dagger.internal.Provider

/**
 * A provider created before its target exists; [a] is bound once afterwards, and get() reads
 * through it.
 */
class p62<T> : Provider<T> {
    @JvmField var a: Provider<out T>? = null

    override fun get(): T = a!!.get()
}
