/*
 * Lets code refer to ArticleFavoriteStore under the name FavoriteArticlesStore.
 */
package unnamed

typealias FavoriteArticlesStore = ArticleFavoriteStore
