/*
 * Seeds the app's own SQLite files through SQLDelight's Android driver so that an issue looks
 * fully downloaded, and reads back what the reader writes: the last page seen and the queued
 * tracking events. Construction opens two drivers, one on the issue database and one on the
 * tracking database, and close releases both. The companion's waitFor pumps the Robolectric main
 * looper, so tests can wait for work the reader finishes on other threads.
 */
package reader

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.data.model.magazine.IssueDataObject
import java.io.File
import org.robolectric.Shadows.shadowOf
import unnamed.AppDatabase
import unnamed.ReaderTrackingSchema

/** The app's own databases and page folder, as a download leaves them. */
class ReaderShelf(private val context: Context) {
    /**
     * Opening the driver with the app's schema creates the tables when the file is new. This is
     * what lets rows be inserted before any activity starts.
     */
    private val kiosk = AndroidSqliteDriver(AppDatabase.Schema, context, "bliss.db")
    private val tracking = AndroidSqliteDriver(ReaderTrackingSchema.instance, context, "ReaderTracking.db")

    /** An issue of [pages] pages whose page files are all on the device, with the audience-measurement [ping] of its description. */
    fun downloadedIssue(id: String, pages: Int, free: Boolean, lastSeenPage: Int? = null, ping: String? = null): IssueDataObject {
        // The last argument to execute is the number of parameters and must match the ?
        // placeholders. Bind indexes are 0-based, and a null ping binds SQL NULL.
        kiosk.execute(null, "INSERT INTO issueData(id, loaded, urlACPM) VALUES(?, 1, ?)", 2) {
            bindString(0, id)
            bindString(1, ping)
        }
        // OR IGNORE keeps the shared title row 't1' single when more than one issue is seeded into
        // the same database file.
        kiosk.execute(null, "INSERT OR IGNORE INTO title(id, name) VALUES('t1', 'Magazine')", 0)
        // A paid issue gets a store product id (for example "issue_1001"), while a free one gets
        // NULL. A null lastSeenPage also stores NULL.
        kiosk.execute(null, "INSERT INTO issue(id, title_id, pages, is_free, storeProductId, wanted_offline, userLastSeenPage) VALUES(?, 't1', ?, ?, ?, 1, ?)", 5) {
            bindString(0, id)
            bindLong(1, pages.toLong())
            bindBoolean(2, free)
            bindString(3, if (free) null else "issue_$id")
            bindLong(4, lastSeenPage?.toLong())
        }
        // Pages run from 1 to pages, which matches the 1-based file names and the issuePage.page
        // values. With pages = 0, no files or rows are written.
        for (page in 1..pages) {
            File(context.filesDir, "issues/$id/$page.jpg").apply {
                parentFile!!.mkdirs()
                // Each page is a real, decodable 3x4 JPEG, so image loading has an actual file to
                // read.
                outputStream().use { Bitmap.createBitmap(3, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }
            kiosk.execute(null, "INSERT INTO issuePage(issueId, page, imageUrl, loaded) VALUES(?, ?, ?, 1)", 3) {
                bindString(0, id)
                bindLong(1, page.toLong())
                bindString(2, "https://cdn.example/$id/$page.jpg?Expires=1")
            }
        }
        // The returned object is built here rather than read back from the database. It mirrors
        // the seeded row except that storeProductId is always null.
        return IssueDataObject(
            id = id, brandName = null, brandImage = null, brandDescription = null, releaseDate = null, image = null,
            imageRatio = 0.75f, free = free, storeProductId = null, periodicity = null, bookmarked = false, number = 1,
            title = "Issue $id", userLastSeenPage = lastSeenPage, pagesCount = pages
        )
    }

    /**
     * getLong returns null when the column is NULL, which is the case for an issue seeded without
     * a last page.
     */
    fun lastSeenPage(id: String): Long? = kiosk.executeQuery(null, "SELECT userLastSeenPage FROM issue WHERE id = ?", { cursor ->
        cursor.next()
        QueryResult.Value(cursor.getLong(0))
    }, 1) { bindString(0, id) }.value

    /** The read events waiting to be sent: type and JSON body, oldest first. */
    fun readEvents(): List<Pair<String, String>> = tracking.executeQuery(null, "SELECT type, event FROM TrackerEvents ORDER BY id", { cursor ->
        val events = ArrayList<Pair<String, String>>()
        while (cursor.next().value) events.add(cursor.getString(0)!! to cursor.getString(1)!!)
        QueryResult.Value(events as List<Pair<String, String>>)
    }, 0).value

    fun close() {
        kiosk.close()
        tracking.close()
    }

    companion object {
        /** Runs the main looper until [condition] holds (the reader loads on background threads). */
        fun waitFor(condition: () -> Boolean) {
            // There are up to 500 rounds of idling plus a 10 ms sleep, so at least five seconds of
            // real time pass before the wait fails with an error.
            for (attempt in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                // The condition is checked right after idling, so a condition that already holds
                // never costs a sleep.
                if (condition()) return
                Thread.sleep(10)
            }
            error("condition never met")
        }
    }
}
