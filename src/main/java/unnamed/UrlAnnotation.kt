/*
 * Wraps a URL string with value equality: two instances are equal exactly when their url strings
 * are equal, and hashCode follows that string.
 */
package unnamed

class UrlAnnotation(val url: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false

        other as UrlAnnotation

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "UrlAnnotation(url=$url)"
    }
}
