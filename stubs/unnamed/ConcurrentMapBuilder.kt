// Stands in for Gson ConstructorConstructor's private ConcurrentNavigableMap lambda.
package unnamed

import java.util.concurrent.ConcurrentSkipListMap

class ConcurrentMapBuilder(private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = ConcurrentSkipListMap<Any?, Any?>()
}
