/*
 * Holds an optional id, slug and title, where slug fulfils Sluggable.
 */
package unnamed

data class Qualifier(
  val id: String?,
  override val slug: String?,
  val title: String?
) : Sluggable
