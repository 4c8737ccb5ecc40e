/*
 * Looks up members named name in a scope. Mode 0 returns contributed functions, and any other mode
 * returns contributed variables, each with its own lookup reason.
 */
package unnamed

class MemberCollector(@JvmField val name: DeclarationName, @JvmField val mode: Int) : (MemberLookupScope) -> Collection<*> {
    override fun invoke(it: MemberLookupScope): Collection<*> {
        return when (mode) {
            0 -> it.getContributedFunctions(name, LookupReason.FROM_BUILTINS)
            else -> it.getContributedVariables(name, LookupReason.WHEN_GET_SUPER_MEMBERS)
        }
    }
}
