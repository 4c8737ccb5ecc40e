package unnamed

/**
 * Returns null when the receiver is acceptable and an error message otherwise.
 */
object DisplaySchemaValidator : (Settings2) -> String? {
    override fun invoke(settings: Settings2): String? {
        // An extension receiver takes precedence over a dispatch receiver. With neither, the check
        // always fails.
        val function = settings.extensionReceiverParameter()
            ?: settings.dispatchReceiverParameter()
        val displaySchema = DisplaySchemaConstants.rules
        if (function != null) {
            val returnType = settings.returnType()
            if (returnType != null && KotlinTypes.isSubtypeOf(returnType, function.type)) {
                return null
            }
            val callableDescriptor = function.value
            if (callableDescriptor is ClassValue) {
                val classDescriptor = callableDescriptor.descriptor
                // A companion receiver also passes when the return type is a subtype of the class
                // found for the companion's classId.
                if (classDescriptor.isCompanionObject()) {
                    val classId = DescriptorUtils.classId(classDescriptor)
                    if (classId != null) {
                        val receiverClassType = TypeUtils2.findClassifier(DescriptorUtils.module(classDescriptor), classId)
                        if (receiverClassType is ClassTypeMarker
                            && settings.returnType()?.let { type ->
                                KotlinTypes.isSubtypeOf(type, (receiverClassType as SimpleType).defaultType())
                            } == true
                        ) {
                            return null
                        }
                    }
                }
            }
        }
        return "receiver must be a supertype of the return type"
    }
}
