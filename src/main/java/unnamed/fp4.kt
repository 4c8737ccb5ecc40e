/*
 * Delegates invocation to e of property.k's value cast to fp4.
 */
package unnamed

class fp4(val property: hp4) : lp4(), dp4 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, index: Any?): Any? {
        return (property.k.value as fp4).e(receiver, index)
    }

    override fun o(): pp4 = property
}
