/*
 * Pairs all supertypes with a replaceable list that starts as one loop-error entry.
 */
package unnamed

class SupertypeData(@JvmField val allSupertypes: Collection<*>) {
    @JvmField
    var supertypes: List<*> = ListUtils.singletonList(DefaultSupertypes.INSTANCE.errorTypeForLoopInSupertypes)
}
