/*
 * Lets detailed item urls use PublicIdPathAdapter under the name DetailedItemUrlAdapter.
 */
package unnamed

typealias DetailedItemUrlAdapter = PublicIdPathAdapter
