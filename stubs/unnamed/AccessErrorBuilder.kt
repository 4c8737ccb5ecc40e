// Stands in for Gson ConstructorConstructor's private lambda for a constructor it could not make
// accessible: each construction fails with the message.
package unnamed

import com.google.gson.JsonIOException

class AccessErrorBuilder(private val message: String, private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
