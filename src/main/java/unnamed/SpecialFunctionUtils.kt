package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

/**
 * Helpers for functions whose names belong to the special name set [nj9.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES].
 */
object SpecialFunctionUtils : nj9() {
  @JvmStatic
  fun getBuiltinOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
    val name = (functionDescriptor as DeclarationDescriptorImpl).name
    // Any name outside nj9.ERASED_VALUE_PARAMETERS_SHORT_NAMES returns null without the lookup below.
    if (!isSpecialName(name)) return null

    return BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(functionDescriptor)
  }

  @JvmStatic
  fun isSpecialName(v: Name): Boolean {
    return nj9.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(v)
  }
}
