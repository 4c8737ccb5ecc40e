// Stands in for Gson ConstructorConstructor's private lambda that calls a no-args constructor.
package unnamed

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * This stub ignores kind, so every construct call invokes the no-args constructor; Gson's own
 * lambda takes no such selector.
 */
class DefaultConstructorBuilder(private val constructor: Constructor<*>, private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = try {
        constructor.newInstance()
    } catch (e: InstantiationException) {
        throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
    } catch (e: InvocationTargetException) {
        throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
    } catch (e: IllegalAccessException) {
        throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
    }
}
