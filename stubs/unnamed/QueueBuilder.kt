// Stands in for two of Gson ConstructorConstructor's private default-implementation lambdas,
// merged by the shrinker: kind 4 makes an ArrayDeque, kind 5 a LinkedHashMap.
package unnamed

class QueueBuilder(private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = if (kind == 4) java.util.ArrayDeque<Any?>() else LinkedHashMap<Any?, Any?>()
}
