package unnamed

/** A [Lazy] whose value is given up front. */
class t54<T>(override val value: T) : Lazy<T>, java.io.Serializable {
    override fun isInitialized(): Boolean = true
}
