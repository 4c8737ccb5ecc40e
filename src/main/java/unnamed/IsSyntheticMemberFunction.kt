/*
 * Exposes Member.isSynthetic as a one-argument function reference, reporting its owner, name and
 * JVM signature for reflection. Invoking it casts the argument to Member, so any other argument
 * throws ClassCastException.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.FunctionReference

class IsSyntheticMemberFunction(arity: Int) : FunctionReference(arity),
    Function1<Any?, Any?> {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Member::class.java)

    override val name: String get() = "isSynthetic"

    override fun getSignature(): String = "isSynthetic()Z"

    override fun invoke(p1: Any?): Any? {
        val member = p1 as Member
        return member.isSynthetic
    }

    companion object {
        @JvmField
        val instance = IsSyntheticMemberFunction(1)
    }
}
