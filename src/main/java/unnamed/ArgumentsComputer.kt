/*
 * Builds the Kotlin type-projection list for a reflected type's arguments, wrapping each non-star
 * argument in a new ReflectedType. When a Java type supplier exists, each argument also gets a
 * supplier for its Java counterpart, drawn from one shared lazy computation.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.KTypeProjection

private class ArgumentsComputer(
    private val type: ReflectedType,
    private val computeType: (() -> Type)?
) : () -> List<KTypeProjection> {

    override fun invoke(): List<KTypeProjection> {
        val argumentsList = type.kotlinType.arguments
        if (argumentsList.isEmpty())return emptyList()
        // Created once per call and shared by every argument. In PUBLICATION mode, concurrent
        // callers may compute it, but all of them see the first stored value.
        val computeTypeArgument = lazy(LazyThreadSafetyMode.PUBLICATION, JavaTypeArguments(type, 0))
        return argumentsList.mapIndexed { index, argument ->
            if (argument.isStarProjection)KTypeProjection.STAR else {
                val type = argument.type
                val argumentType = ReflectedType(type, computeType?.let { ArgumentJavaType(this.type, index, computeTypeArgument) })
                // Ordinals 0, 1 and 2 follow KVariance's order INVARIANT, IN, OUT, so they map to
                // invariant, contravariant and covariant projections.
                when (argument.projectionKind.ordinal) {
                    0 -> KTypeProjection.invariant(argumentType)
                    1 -> KTypeProjection.contravariant(argumentType)
                    2 -> KTypeProjection.covariant(argumentType)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
