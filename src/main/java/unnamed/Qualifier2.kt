/*
 * Value holder compared field by field over id, slug and title, where two nulls count as equal.
 * hashCode folds the same three fields with multiplier 31, counting null as 0. toString labels it
 * Qualifier.
 */
package unnamed

/**
 * Qualifier of a content
 */
class Qualifier2 (
  val id: String?,
  override val slug: String?,
  val title: String?,
) : SlugHolder  {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Qualifier2) return false

    if (id != other.id) return false
    if (slug != other.slug) return false
    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (slug?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Qualifier"+"(id=$id, slug=$slug, title=$title)"
  }
}
