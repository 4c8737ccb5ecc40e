package unnamed

import com.google.common.collect.ImmutableSet

/** Builds an [ImmutableSet] in insertion order; [k] is the hash table a caller may size ahead. */
class o14<E : Any>(expectedSize: Int) {
    var k: Array<Any?>? = null
    private val builder = ImmutableSet.builderWithExpectedSize<E>(expectedSize)

    fun X(element: E) {
        builder.add(element)
    }

    fun W(element: E) {
        builder.add(element)
    }

    fun Y(): ImmutableSet<E> = builder.build()
}
