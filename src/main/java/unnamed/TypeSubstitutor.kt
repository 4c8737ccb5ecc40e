/*
 * Approximates Kotlin types so that a captured projection or a nullable intersection is replaced
 * by a type usable for subtyping. approximateType unwraps its input and handles a simple type
 * directly. For a flexible type it handles both bounds. It also processes the type's enhancement
 * recursively and wraps the two results back together. The projection step caches a CapturedType
 * on the IntersectionType it receives, so later calls for the same constructor reuse it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

abstract class TypeSubstitutor {

    companion object {

        /**
         * Returns the input unchanged unless its constructor is an IntersectionType, or a
         * TypeIntersection on a nullable type.
         */
        fun approximateProjection(type: DefaultTypeHolder): DefaultTypeHolder {
            val projectionType = type.constructor
            if (projectionType is IntersectionType) {
                val preferedTypeEnhancement = projectionType.projection
                val variance = preferedTypeEnhancement.projectionKind
                // A preferred type is kept only for IN_VARIANCE projections. For any other
                // variance it is null.
                val preferedType = if (variance == ProjectionKind.IN_VARIANCE) preferedTypeEnhancement.type?.unwrap() else null
                // Built once and stored on the constructor. This mutates shared state, so every
                // later approximation of the same constructor gets the same CapturedType.
                if (projectionType.newTypeConstructor == null) {
                    val listKotlin = projectionType.supertypes.map { it.unwrap() }
                    projectionType.newTypeConstructor = CapturedType(
                        preferedTypeEnhancement,
                        { listKotlin },
                        null, null
                    )
                }
                return ApproximatedType(
                    ApproximationMode.FOR_SUBTYPING,
                    projectionType.newTypeConstructor!!,
                    preferedType,
                    type.attributes,
                    type.isMarkedNullable(), false
                )
            }
            if (projectionType is TypeIntersection && type.isMarkedNullable()) {
                var hasChanges = false
                // hasChanges becomes true as soon as there is at least one supertype. With none,
                // the original intersection is used unchanged.
                val newSupertypes = projectionType.supertypes.map { supertype ->
                    hasChanges = true
                    KotlinTypes.makeNullable(supertype)
                }
                var intersectionType: TypeIntersection? = null
                if (hasChanges) {
                    val preferedType = projectionType.alternativeType?.let { KotlinTypes.makeNullable(it) }
                    // The alternative type is made nullable as well, so both the members and the
                    // alternative match the nullable input.
                    intersectionType = TypeIntersection(TypeIntersection(newSupertypes).supertypes)
                    intersectionType.setAlternative(preferedType)
                }
                return (intersectionType ?: projectionType).createType()
            }
            return type
        }
    }

    /**
     * The input must be a KotlinType, or require throws IllegalArgumentException.
     */
    fun approximateType(type: TypeMarker): UnwrappedType {
        require(type is KotlinType)
        val unwrappedType = type.unwrap()
        val unwrappedTypeApproximated = when (unwrappedType) {
            is DefaultTypeHolder -> approximateProjection(unwrappedType)
            is FlexibleType -> {
                val lowerBound = unwrappedType.lowerBound
                val upperBound = unwrappedType.upperBound
                val approximatedLowerBound = approximateProjection(lowerBound)
                val approximatedUpperBound = approximateProjection(upperBound)
                // Identity checks keep the original flexible type when neither bound was replaced,
                // so no new type is created needlessly.
                if (approximatedLowerBound === lowerBound && approximatedUpperBound === upperBound) unwrappedType else KotlinTypeFactory.flexibleType(approximatedLowerBound, approximatedUpperBound)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The enhancement, when present, is approximated through this same method before being
        // rewrapped, so it is handled the same way as the main type.
        return Enhancements.wrapEnhancement(
            unwrappedTypeApproximated,
            Enhancements.getEnhancement(unwrappedType)?.let { approximateType(it) }
        )
    }
}
