/*
 * Lets a detailed item's url use the Url type under this name.
 */
package unnamed

typealias DetailedItemUrl = Url
