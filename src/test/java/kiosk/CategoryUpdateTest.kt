/*
 * Checks how CategoryUpdateLambda treats a category already stored under apiId news. The first
 * save inserts it. A save at another position moves it and takes the new root flag but keeps the
 * stored slug and title. A save at the same position changes nothing. save builds and runs a new
 * lambda for each call, and row reads back the single stored row.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CategoryQueries
import unnamed.CategoryUpdateLambda
import unnamed.DisplayType
import unnamed.FeedDatabaseSchema

@RunWith(RobolectricTestRunner::class)
class CategoryUpdateTest {
    private val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, ApplicationProvider.getApplicationContext(), null)
    private val queries = CategoryQueries(driver)

    /**
     * Every save uses apiId news and DisplayType.DEFAULT, so all of them address the same
     * category.
     */
    private fun save(position: Int, isRoot: Boolean, slug: String, title: String) =
        CategoryUpdateLambda(queries, position, isRoot, DisplayType.DEFAULT, "news", slug, title).invoke(null)

    /**
     * Reads the first row without checking that cursor.next() found one.
     */
    private fun row(): List<Any?> = driver.executeQuery(null, "SELECT slug, title, position, isRoot FROM Category WHERE apiId = 'news'", { cursor ->
        cursor.next()
        QueryResult.Value(listOf(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)))
    }, 0).value

    @Test
    fun aKnownCategoryOnlyMovesAndKeepsItsNamesUntilItsPositionChanges() {
        save(2, true, "news", "News")
        // The root flag true is stored as 1.
        assertEquals(listOf("news", "News", 2L, 1L), row())

        // A known category keeps its slug and title; a new position brings the new root flag.
        save(5, false, "other", "Other")
        assertEquals(listOf("news", "News", 5L, 0L), row())

        // At the same position nothing is updated, not even the root flag.
        save(5, true, "other", "Other")
        assertEquals(listOf("news", "News", 5L, 0L), row())
    }
}
