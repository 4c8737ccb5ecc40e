/*
 * Checks a Settings2 and returns null when its return type is a subtype of its receiver's type, or
 * an error message otherwise. As a function object it can be passed wherever a (Settings2) ->
 * String? check is expected. The extension receiver is checked first, and the dispatch receiver
 * only when there is no extension receiver. For an implicit receiver of an expect class, the type
 * found for that class's classId across module dependencies is tried as well.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitClassReceiver

object DisplaySchemaValidator : (Settings2) -> String? {
    override fun invoke(settings: Settings2): String? {
        // With neither receiver present, control falls straight through to the error message.
        val function = settings.extensionReceiverParameter
            ?: settings.dispatchReceiverParameter
        val displaySchema = DisplaySchemaConstants.INSTANCE
        if (function != null) {
            val returnType = settings.returnType
            // A missing return type fails this test but can still reach the expect-class check
            // below.
            if (returnType != null && KotlinTypes.isSubtypeOf(returnType, function.type)) {
                return null
            }
            val callableDescriptor = function.value
            if (callableDescriptor is ImplicitClassReceiver) {
                val classDescriptor = callableDescriptor.classDescriptor
                // An expect class receiver also passes when the return type is a subtype of the
                // type alias found for the class's classId.
                if (classDescriptor.isExpect) {
                    val classId = DescriptorUtils.getClassId(classDescriptor)
                    if (classId != null) {
                        // Only a result that is a ClassTypeMarker is used; its expandedType is the
                        // type compared against.
                        val receiverClassType = TypeUtils2.findClassifierAcrossModuleDependencies(DescriptorUtils.getModule(classDescriptor), classId)
                        if (receiverClassType is ClassTypeMarker
                            && settings.returnType?.let { type ->
                                KotlinTypes.isSubtypeOf(type, receiverClassType.expandedType)
                            } == true
                        ) {
                            return null
                        }
                    }
                }
            }
        }
        // Reached when no subtype test succeeded, including when no receiver exists.
        return "receiver must be a supertype of the return type"
    }
}
