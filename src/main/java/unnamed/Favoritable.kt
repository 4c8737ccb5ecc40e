/*
 * Something whose favourite state can be switched through toggleFavorite.
 */
package unnamed

interface Favoritable {
    fun toggleFavorite()
}
