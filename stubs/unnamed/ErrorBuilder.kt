// Stands in for Gson ConstructorConstructor's private lambda for a type that can't be
// instantiated (an interface or abstract class): each construction fails with the message.
package unnamed

import com.google.gson.JsonIOException

class ErrorBuilder(private val owner: InstanceFactory, private val message: String, private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
