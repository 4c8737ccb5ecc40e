/*
 * Lets the favourite news list refer to NewsItemAdapter by this name.
 */
package unnamed

typealias FavoriteNewsAdapter = NewsItemAdapter
