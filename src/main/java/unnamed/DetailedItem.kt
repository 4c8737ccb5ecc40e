/*
 * Holds one item's GraphQL typename and id, plus an optional title, slug and url.
 */
package unnamed

data class DetailedItem(val typename: String, val id: String, val title: String?, val slug: String?, val url: DetailedItemUrl?)
