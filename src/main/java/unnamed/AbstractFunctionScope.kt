/*
 * Acts as a member scope with no companion receiver, and its addFunctions adds nothing for a name.
 * Its final createFunctionDescriptor builds each signature directly from the given value
 * parameters, type parameters and return type.
 */
package unnamed

abstract class AbstractFunctionScope(c: NetworkHelper) : AbstractMemberScope(c, null) {

    final override val companionDescriptor: ReceiverDescriptor?
        get() = null

    override fun addFunctions(result: ArrayList<Any>, name: MemberName) {
    }

    final override fun createFunctionDescriptor(
        method: ReflectMethodElement,
        methodTypeParameters: ArrayList<Any>,
        returnType: KotlinType2,
        valueParameters: List<Any>
    ): MethodSignature {
        return MethodSignature(valueParameters, methodTypeParameters, emptyList(), returnType)
    }
}
