/*
 * Checks which rows SavedNewsQuery reports as saved, using an in-memory SQLDelight database built
 * from the feed schema (the driver is given a null name). Four rows cover each combination of the
 * feed's saved flag and the user's userSaved choice. Their dates are one day apart, so the order
 * of the result is visible.
 */
package news

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeedDatabaseSchema
import unnamed.SavedNewsQuery

@RunWith(RobolectricTestRunner::class)
class SavedNewsQueryTest {
    private val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, ApplicationProvider.getApplicationContext(), null)

    /**
     * Writes only the five columns the test needs. Binding a null Long stores NULL, meaning the
     * user made no choice.
     */
    private fun insert(apiId: String, date: String, saved: Long, userSaved: Long?) {
        driver.execute(
            null,
            "INSERT INTO News(apiId, publicationDate, modificationDate, saved, userSaved) VALUES (?, ?, ?, ?, ?)",
            5
        ) {
            bindString(0, apiId)
            bindString(1, date)
            bindString(2, date)
            bindLong(3, saved)
            bindLong(4, userSaved)
        }
    }

    @Test
    fun theUsersChoiceOverridesTheFeedsSavedFlagAndNewestComeFirst() {
        insert("feed-saved", "2026-01-01T10:00:00+01:00", 1, null)
        insert("user-unsaved", "2026-01-02T10:00:00+01:00", 1, 0)
        insert("user-saved", "2026-01-03T10:00:00+01:00", 0, 1)
        insert("never-saved", "2026-01-04T10:00:00+01:00", 0, null)

        val saved = SavedNewsQuery(driver).savedNews()

        // "user-unsaved" (feed 1, user 0) is left out and "user-saved" (feed 0, user 1) is kept.
        // "feed-saved", with no user choice, follows the feed flag. The later date comes first.
        assertEquals(listOf("user-saved", "feed-saved"), saved.map { it.apiId })
        // userSaved comes back as a Boolean, or null when the user made no choice.
        assertEquals(listOf(true, null), saved.map { it.userSaved })
    }
}
