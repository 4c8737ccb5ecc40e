/*
 * Provides a lazy sequence in two forms. Kind 0 holds a next-value function and an initial-value
 * supplier. Kind 1 holds a predicate over a source sequence. The private constructor lets both
 * forms share the same two fields.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.sequences.Sequence

class GeneratedSequence private constructor(
    val kind: Int,
    val function: Function1<*, *>,
    val source: Any
) : Sequence<Any?> {

    constructor(
        getNextValue: Function1<Any, Any?>,
        getInitialValue: Function0<Any?>
    ) : this(0, getNextValue, getInitialValue)

    constructor(source: Sequence<Any?>, predicate: Function1<Any, Boolean?>) : this(1, predicate, source)

    /**
     * Each call returns a new iterator over this object, so the sequence can be walked more than
     * once.
     */
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> InitialValueIterator(this)
            else -> PredicateIterator(this)
        }
    }
}
