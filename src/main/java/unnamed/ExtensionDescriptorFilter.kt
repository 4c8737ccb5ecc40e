/*
 * Decides whether a callable descriptor is a builtin function with a different JVM name, checking
 * it as a function descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName

public object ExtensionDescriptorFilter : (CallableDescriptorRef) -> Boolean {
    public override fun invoke(descriptor: CallableDescriptorRef): Boolean {
        // Any descriptor that is not a FunctionDescriptorRef makes this cast throw
        // ClassCastException.
        val functionDescriptor = descriptor as FunctionDescriptorRef
        return BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm(functionDescriptor)
    }
}
