/*
 * A one-argument callback for an abstract type constructor whose branch selects the work. Branch 2
 * returns a type constructor's neighbors, branch 3 reports a supertype loop on the owner, and any
 * other branch stores processed supertypes into a Supertypes record.
 */
package unnamed

class SupertypesLambda(
    val owner: AbstractTypeConstructor,
    val branch: Int
) : AbstractLambda(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (this.branch) {
            2 -> {
                val constructor = value as TypeConstructor
                val abstractConstructor = constructor as? AbstractTypeConstructor
                if (abstractConstructor != null) {
                    val computed = abstractConstructor.supertypesComputation.invoke() as Supertypes
                    return abstractConstructor.additionalNeighbors(false) + computed.all
                }
                return constructor.supertypes
            }
            3 -> {
                val type = value as KotlinType
                owner.reportSupertypeLoop(type)
                return Unit
            }
            else -> {
                val data = value as Supertypes
                // The loop checker in use reports no loops, so the supertypes pass through unchanged.
                owner.supertypeLoopChecker as NoLoopChecker
                var supertypes: Collection<KotlinType> = data.all
                if (supertypes.isEmpty()) {
                    // An empty supertype set falls back to the owner's default supertype when
                    // there is one, otherwise it stays empty.
                    supertypes = owner.defaultSupertypeIfEmpty()?.let { listOf(it) } ?: emptyList()
                }
                data.filtered = owner.processSupertypes((supertypes as? List<KotlinType>) ?: supertypes.toList())
                return Unit
            }
        }
    }
}
