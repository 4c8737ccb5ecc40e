/*
 * A two-argument function reference bound to an ICallback receiver. Equality and hashing use the
 * receiver, the top-level flag and flags, so adapters over equal callbacks compare equal, and
 * toString renders through the shared factory.
 */
package unnamed

import java.io.Serializable

/**
 * Function reference of arity 2 bound to an [ICallback] receiver.
 */
class FunctionReferenceAdapter(callback: ICallback) : ArityFunction,
    Serializable {

    val callback: Any? = callback

    val isTopLevel: Boolean = false

    val flags: Int = 2

    override val arity: Int
        get() = 2

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        val sc2 = other as? FunctionReferenceAdapter ?: return false
        return isTopLevel == sc2.isTopLevel && flags == sc2.flags && callback == sc2.callback && ICallback::class.java == ICallback::class.java
    }

    override fun hashCode(): Int {
        val i = (callback?.hashCode() ?: 0) * 31
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (((((ICallback::class.java.hashCode() + i) * 31 - 584535736) * 31 + 1554688608) * 31 + (if (isTopLevel) 1231 else 1237)) * 31 + 2) * 31 + flags
    }

    override fun toString(): String {
        return TypeReferences.factory.renderLambdaToString(this)
    }
}
