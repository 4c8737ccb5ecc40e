/*
 * Checks FeedDatabaseSchema through SQLDelight's AndroidSqliteDriver. A new database file gets one
 * Home category at user_version 7. A hand-made version 3 News table is migrated to version 7 and
 * keeps its row. The driver creates or migrates the file when it opens it, so each test queries
 * through the rows helper right after building the driver.
 */
package graph2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeedDatabaseSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

@RunWith(RobolectricTestRunner::class)
class FeedDatabaseSchemaTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs a raw query and reads the first columns of every row as strings, with null for null
     * columns. columns defaults to 3.
     */
    private fun SqlDriver.rows(sql: String, columns: Int = 3): List<List<String?>> = executeQuery(null, sql, { cursor ->
        val rows = mutableListOf<List<String?>>()
        while (cursor.next().value) rows.add((0 until columns).map { cursor.getString(it) })
        QueryResult.Value(rows)
    }, 0).value

    @Test
    fun freshDatabaseHoldsTheHomeCategoryAtTheCurrentVersion() {
        // Opening a file that has no schema version creates the schema at the current version.
        val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, context, "feed.db")
        assertEquals(listOf(listOf("0", "Home", "DEFAULT")), driver.rows("SELECT apiId, title, displayType FROM Category"))
        // user_version is SQLite's stored schema version, read as a single column.
        assertEquals("7", driver.rows("PRAGMA user_version", 1).single()[0])
    }

    @Test
    fun upgradeFromVersion3KeepsNewsAndMovesBodySizeIntoReadingTime() {
        // The file is built first with the plain SQLite API and stamped as version 3, so the
        // driver that opens it next migrates from 3 instead of creating the schema.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("feed.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL(
                "CREATE TABLE News (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, apiId TEXT NOT NULL UNIQUE, " +
                    "title TEXT, header TEXT, category TEXT, source TEXT, webUrl TEXT, body TEXT, " +
                    "publicationDate TEXT NOT NULL, modificationDate TEXT NOT NULL, bodySize INTEGER, authors TEXT, " +
                    "picUrl TEXT, picUrlTemplate TEXT, credit TEXT, slideshowUrl TEXT, mainTagName TEXT, mainTagSlug TEXT, " +
                    "saved INTEGER NOT NULL DEFAULT 0, userSaved INTEGER, bodyJs TEXT, publicId TEXT, format TEXT, isPremium INTEGER)"
            )
            // bodySize 420 and a null isPremium are the values the migration has to carry over or
            // fill in.
            db.execSQL(
                "INSERT INTO News(apiId, title, publicationDate, modificationDate, bodySize, isPremium) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("a1", "First", "2024-01-01T00:00:00Z", "2024-01-02T00:00:00Z", 420, null)
            )
            db.version = 3
        }

        val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, context, "feed.db")

        // bodySize 420 becomes readingTime 420, and the null isPremium reads back as 0.
        assertEquals(
            listOf(listOf("a1", "420", "0")),
            driver.rows("SELECT apiId, readingTime, isPremium FROM News")
        )
        // These columns are added by the migration: ratio starts at 0, while focusPoint and
        // categoryName start as null.
        assertEquals(
            listOf(listOf("0", null, null)),
            driver.rows("SELECT ratio, focusPoint, categoryName FROM News")
        )
        assertEquals("7", driver.rows("PRAGMA user_version", 1).single()[0])
    }
}
