/*
 * Looks up Throwable's public addSuppressed method that takes a single Throwable once, by
 * reflection, and leaves it null when no such method exists.
 */
package unnamed

import java.lang.reflect.Method

private object ThrowableSuppressionReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod =
            methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
