/*
 * Holds slideshow fields with hand-written value equality: two instances are equal when all six
 * fields match, and toString labels itself "Slideshow".
 */
package unnamed

class Slideshow2(
  val typename: String,
  val title: String?,
  override val url: String?,
  val urlTemplate: String?,
  val credit: String?,
  val ratio: Double?,
) : HasUrl {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Slideshow2) return false
        if (typename != other.typename) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (urlTemplate != other.urlTemplate) return false
        if (credit != other.credit) return false
        if (ratio != other.ratio) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines fields in the order equals checks them, multiplying by 31 at each step and
        // using 0 for null, so equal instances give equal hashes.
        var result = typename.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlTemplate?.hashCode() ?: 0)
        result = 31 * result + (credit?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        return result
    }
    override fun toString() = "Slideshow(__typename=$typename, title=$title, url=$url, urlTemplate=$urlTemplate, credit=$credit, ratio=$ratio)"
}
