// Stands in for two of Gson ConstructorConstructor's private default-implementation lambdas,
// merged by the shrinker: kind 5 makes an ArrayList, kind 6 a LinkedTreeMap.
package unnamed

import com.google.gson.internal.LinkedTreeMap

class CollectionBuilder(private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = if (kind == 5) ArrayList<Any?>() else LinkedTreeMap<Any?, Any?>()
}
