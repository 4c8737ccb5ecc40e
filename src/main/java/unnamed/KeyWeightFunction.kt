/*
 * Weighs a cache entry as the byte length of its key plus the entry's size, with a null entry
 * counting 0. A 3-byte key with size 10 weighs 13.
 */
package unnamed

class KeyWeightFunction(arity: Int) : AbstractLambda(arity), Function2<String, CacheEntry?, Any?> {
    override fun invoke(key: String, entry: CacheEntry?) = StringEncoding.toBytes(key).size + (entry?.size ?: 0)

    companion object {
        @JvmField
        val instance = KeyWeightFunction(2)
    }
}
