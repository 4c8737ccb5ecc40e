/*
 * Wraps Class.getComponentType as a one-argument Kotlin function. It returns an array type's
 * element class, and null for other classes.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Proxies calls to {@link Class#getComponentType()}
 */
object ComponentTypeFunction : FunctionReferenceImpl(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0), Function1<Class<*>, Any?> {

    override fun invoke(clazz: Class<*>): Class<*>? {
        return clazz.componentType
    }
}
