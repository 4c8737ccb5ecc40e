package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature

/**
 * Helpers for functions whose names belong to the special name set [nj9.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES].
 */
object SpecialFunctionUtils : nj9() {
  @JvmStatic
  fun getBuiltinOverride(functionDescriptor: sj3): sj3? {
    val name = (functionDescriptor as k02).name
    // Any name outside nj9.ERASED_VALUE_PARAMETERS_SHORT_NAMES returns null without the lookup below.
    if (!isSpecialName(name)) return null

    return BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(functionDescriptor)
  }

  @JvmStatic
  fun isSpecialName(v: v96): Boolean {
    return nj9.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES().contains(v)
  }
}
