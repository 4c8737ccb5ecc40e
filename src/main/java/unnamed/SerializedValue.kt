package unnamed

import java.io.Serializable

/** An already computed lazy value; what a lazy value writes in its place when serialized. */
class SerializedValue<T>(override val value: T) : LazyValue<T>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
