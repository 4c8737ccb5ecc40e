package unnamed

import java.lang.reflect.Member

class IsSyntheticMemberFunction(arity: Int) : wj3(arity),
    Function1<Any?, Any?> {

    override fun g(): in4 = w78.a.b(Member::class.java)

    override fun getName(): String = "isSynthetic"

    override fun i(): String = "isSynthetic()Z"

    /**
     * The argument must be a non-null Member. Anything else fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        val member = p1 as Member
        return member.isSynthetic
    }

    companion object {
        @JvmField
        val instance = IsSyntheticMemberFunction(1)
    }
}
