// Stands in for two of Gson ConstructorConstructor's private default-implementation lambdas,
// merged by the shrinker: kind 4 makes a TreeSet, kind 5 a ConcurrentHashMap.
package unnamed

import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

class SortedSetBuilder(private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = if (kind == 4) TreeSet<Any?>() else ConcurrentHashMap<Any?, Any?>()
}
