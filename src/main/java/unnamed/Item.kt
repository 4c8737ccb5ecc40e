/*
 * Holds an item's typename together with its optional id, title and slug.
 */
package unnamed

data class Item(val typename: String, val id: String?, val title: String?, val slug: String?)
