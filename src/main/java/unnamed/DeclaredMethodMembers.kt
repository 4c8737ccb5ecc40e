/*
 * Collects a class's declared methods in a fixed sorted order and renders them as one descriptor
 * string.
 */
package unnamed

import java.lang.reflect.Method

class DeclaredMethodMembers(jClass: Class<*>) : AdUtils() {
    val methods: List<Method> = jClass.declaredMethods.sortedWith(SortComparator(20))

    /**
     * Joins each method's descriptor with no separator between "<init>(" and ")V".
     */
    override fun describe(): String =
        methods.joinToString(
            separator = "",
            prefix = "<init>(",
            postfix = ")V",
            transform = SignatureFormatter.descriptor
        )
}
