// Stands in for Gson ConstructorConstructor's private lambda used when JDK Unsafe is disabled:
// each construction fails with the message.
package unnamed

import com.google.gson.JsonIOException

class UnsafeDisabledBuilder(private val owner: InstanceFactory, private val message: String, private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
