/*
 * Checks how ArticleFavoriteStore records favourite toggles in an article table. The rows helper
 * reads each article's favourite flag, pending state, synced flag and reading progress, ordered by
 * id. The test compares these after setFavorite, clearFavorite and updateArticle.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.ArticleFavoriteStore
import unnamed.ArticleItem

@RunWith(RobolectricTestRunner::class)
class ArticleFavoriteStoreTest {
    /**
     * A null file name gives an in-memory database, so each test instance starts empty.
     */
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val store = ArticleFavoriteStore(AppDatabase(driver), AppDispatchers())

    /** favorite, favorite_state, favorite_synced, read_progress of each article, by id. */
    private fun rows() = driver.executeQuery(null, "SELECT id_article, favorite, favorite_state, favorite_synced, read_progress FROM article ORDER BY id_article", { cursor ->
        val rows = mutableListOf<List<Any?>>()
        while (cursor.next().value) rows.add(listOf(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getDouble(4)))
        QueryResult.Value(rows)
    }, 0).value

    @Test
    fun aToggleStaysPendingUntilClearedAndAnUpdateKeepsTheFavourite() {
        store.setFavorite("1001", "a1", true)
        store.setFavorite("1001", "a2", true)
        store.setFavorite("1001", "a2", false)
        // a1 is a favourite with pending state 1. a2 was set and then unset, so it is not a
        // favourite and has pending state -1. Neither is synced.
        assertEquals(listOf(listOf("a1", 1L, 1L, 0L, 0.0), listOf("a2", 0L, -1L, 0L, 0.0)), rows())

        store.clearFavorite("1001", "a1")
        store.updateArticle(ArticleItem("1001", "a1", "Titre", null, 3, null, 0.5f))
        // Clearing marks a1 as synced, with state 0 and synced 1. The update then writes progress
        // 0.5 and leaves the favourite flag at 1.
        assertEquals(listOf("a1", 1L, 0L, 1L, 0.5), rows().first())
    }
}
