package news

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeedColumnAdapter
import unnamed.FeedDatabaseSchema
import unnamed.FocusPointColumnAdapter
import unnamed.NewsAdapter
import unnamed.NewsQueries
import unnamed.RatioColumnAdapter
import unnamed.ReadingTimeColumnAdapter

@RunWith(RobolectricTestRunner::class)
class NewsQueriesTest {
    private val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, ApplicationProvider.getApplicationContext(), null)

    @Test
    fun theInsertEncodesItsColumnsAndStoresThePublicationDateAsBothDates() {
        val adapter = NewsAdapter().apply {
            publicationDateAdapter = FeedColumnAdapter(1)
            readingTimeAdapter = ReadingTimeColumnAdapter.instance
            ratioAdapter = RatioColumnAdapter.instance
            focusPointAdapter = FocusPointColumnAdapter.instance
        }
        val date = OffsetDateTime.parse("2026-12-01T08:00:00+01:00")
        val queries = NewsQueries(driver, adapter)
        queries.insertNews("n1", "Titre", null, date, null, null, null, null, null, null, true, 1.5f, FocusPoint(0.25f, 0.75f), "Science")
        queries.insertNews("n2", "Titre 2", null, date, 4, null, null, null, null, null, false, 0f, null, null)

        val rows = driver.executeQuery(
            null,
            "SELECT publicationDate, modificationDate, readingTime, isPremium, ratio, focusPoint FROM News ORDER BY apiId",
            { cursor ->
                val rows = mutableListOf<List<Any?>>()
                while (cursor.next().value) {
                    rows += listOf(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getDouble(4), cursor.getString(5))
                }
                QueryResult.Value(rows)
            },
            0,
        ).value
        assertEquals(listOf(date.toString(), date.toString(), null, 1L, 1.5, "0.25,0.75"), rows[0])
        assertEquals(listOf(date.toString(), date.toString(), 4L, 0L, 0.0, null), rows[1])
    }
}
