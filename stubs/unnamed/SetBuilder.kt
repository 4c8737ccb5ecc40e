// Stands in for two of Gson ConstructorConstructor's private default-implementation lambdas,
// merged by the shrinker: kind 4 makes a LinkedHashSet, kind 5 a TreeMap.
package unnamed

import java.util.TreeMap

class SetBuilder(private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = if (kind == 4) LinkedHashSet<Any?>() else TreeMap<Any?, Any?>()
}
