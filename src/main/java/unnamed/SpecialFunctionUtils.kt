package unnamed

/**
 * Helpers for functions whose names belong to the special name set [nj9.f].
 */
object SpecialFunctionUtils : nj9() {
  @JvmStatic
  fun getBuiltinOverride(functionDescriptor: sj3): sj3? {
    val name = (functionDescriptor as k02).name
    // Any name outside nj9.f returns null without the lookup below.
    if (!isSpecialName(name)) return null

    return n92.b(functionDescriptor, ds0.a) as sj3?
  }

  @JvmStatic
  fun isSpecialName(v: v96): Boolean {
    return nj9.f.contains(v)
  }
}
