package unnamed

/**
 * A provider created before its target exists; [a] is bound once afterwards, and get() reads
 * through it.
 */
class p62<T> : tv7<T> {
    @JvmField var a: tv7<out T>? = null

    override fun get(): T = a!!.get()
}
