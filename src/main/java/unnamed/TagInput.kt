/*
 * Wraps an IntOperator slug with a proxy fixed to IntOperators for every instance. Equality and
 * hashing compare both, so in practice they vary only with the slug. The hash is the slug's hash
 * times 31 plus the proxy's hash.
 */
package unnamed

class TagInput(val slug: IntOperator) {
    val proxy: IntOperator = IntOperators

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is TagInput) {
            return false
        } else {
            val tagInput = other as TagInput
            if (slug != tagInput.slug) {
                return false
            } else {
                if (proxy != tagInput.proxy) {
                    return false
                }

                return true
            }
        }
    }

    override fun hashCode(): Int {
        return slug.hashCode() * 31 + proxy.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("TagInput(slug=").append(slug).append(", proxy=")
            .append(proxy).append(')').toString()
    }
}
