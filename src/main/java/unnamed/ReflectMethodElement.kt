/*
 * Presents a reflected Java method as a method element. Its member is the method itself, and its
 * value parameters come from the generic types, the parameter annotations and the varargs flag.
 * Each type variable is wrapped in declaration order.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method

public class ReflectMethodElement(public val method: Method) : ReflectElement(),
    JavaMethodElement {

    override fun getMember(): Member {
        return method
    }

    public fun getValueParameters(): List<*> {
        val t = method.genericParameterTypes
        val m = method.parameterAnnotations
        return createValueParameters(t, m, method.isVarArgs)
    }

    override fun getTypeParameters(): ArrayList<ReflectTypeParameter> {
        val ref = method.typeParameters
        val initialCapacity = ref.size
        val dest = ArrayList<ReflectTypeParameter>(initialCapacity)

        for (item in ref) {
            dest.add(ReflectTypeParameter(item))
        }

        return dest
    }
}
