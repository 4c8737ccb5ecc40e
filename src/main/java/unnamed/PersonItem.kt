/*
 * Union member identified by its __typename and id, compared as data.
 */
package unnamed

data class PersonItem(
  val __typename: String,
  val id: String
) : UnionItem
