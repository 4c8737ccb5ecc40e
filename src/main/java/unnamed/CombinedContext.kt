/*
 * Holds a context as a chain of links, each with one element and a left side that is either
 * another link or a final context. Lookup and removal walk from the newest element leftward.
 */
package unnamed

class CombinedContext(
    val element: wu2,
    val left: zu2
) : zu2 {
    override fun d(key: xu2): wu2? {
        var cur = this
        while (true) {
            cur.element.d(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.d(key)
            }
        }
    }

    // Folds with the shared operation yu2.a
    override fun b(initial: Any?): Any? =
        yu2.a.invoke(left.b(initial), element)

    override fun c(context: zu2): zu2 = zn0.V(this, context)

    override fun a(key: xu2): zu2 {
        element.d(key)?.let { return left }
        val newLeft = left.a(key)
        return when {
            newLeft === left -> this
            // When removal leaves pp2.b as the rest, only element is returned instead of a
            // one-element link.
            newLeft === pp2.b -> element
            else -> CombinedContext(element, newLeft)
        }
    }
}
