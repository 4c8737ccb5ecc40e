/*
 * Immutable video record whose equality covers __typename and all four nullable fields, so two
 * records with the same id but different titles are unequal. hashCode starts from the non-null
 * __typename and folds in each other field with multiplier 31, counting null as 0. toString labels
 * the record Video.
 */
package unnamed

/**
 * A video
 */
class VideoData2 (
  val __typename: String,
  override val id: String?,
  override val title: String?,
  override val providerName: String?,
  override val caption: String?,
) : VideoItem  {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoData2) return false

    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (providerName != other.providerName) return false
    if (caption != other.caption) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (providerName?.hashCode() ?: 0)
    result = 31 * result + (caption?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Video"+"(__typename=$__typename, id=$id, title=$title, providerName=$providerName, caption=$caption)"
  }
}
