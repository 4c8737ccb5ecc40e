/*
 * Answers V by forwarding type to state.c.v and returning its result unchanged.
 */
package unnamed

object TypeResolver : t08() {
    override fun V(state: bca, type: rt4): s79 {
        return state.c.v(type)
    }
}
