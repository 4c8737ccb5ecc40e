/*
 * Checks how the title upsert block treats existing and new rows, on an in-memory SQLite database.
 * save runs one TitleUpdateBlock for an id inside a transaction, and rows reads the whole title
 * table back, ordered by id, for comparison. The test seeds three rows and then saves four ids. A
 * row whose position changed takes the new name. A row with the same position keeps its stored
 * name. A row with a null name gets named. An unknown id is inserted, and only that row receives
 * brand "b1".
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.TitleQueries
import unnamed.TitleUpdateBlock

@RunWith(RobolectricTestRunner::class)
class TitleUpdateTest {
    /**
     * A null database name gives an in-memory database, and JUnit builds a new instance for each
     * test, so every test starts from the bare schema.
     */
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val queries = TitleQueries(driver)

    /**
     * The anonymous TransacterImpl only supplies a transaction scope for the block. The lowercased
     * name is passed as the accent-free name, so "Moved" is stored as "moved".
     */
    private fun save(id: String, position: Int?, name: String) = object : TransacterImpl(driver) {}.transaction {
        TitleUpdateBlock(queries, position, name, name.lowercase(), id, "b1").invoke(this)
    }

    private fun rows(): List<List<Any?>> = driver.executeQuery(null, "SELECT id, name, name_no_accent, position, brandId FROM title ORDER BY id", { cursor ->
        val rows = ArrayList<List<Any?>>()
        // The columns are read in the order of the expected lists: id, name, name_no_accent,
        // position and brandId.
        while (cursor.next().value) rows.add(listOf(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getString(4)))
        QueryResult.Value(rows)
    }, 0).value

    @Test
    fun aMovedTitleIsRenamedAStillOneKeepsItsNameAndAnUnknownOneIsAdded() {
        // These rows are seeded without brandId, so their brand stays null unless the block writes
        // one.
        driver.execute(null, "INSERT INTO title(id, name, name_no_accent, position) VALUES('moved', 'Old', 'old', 1), ('still', 'Kept', 'kept', 2), ('unnamed', NULL, NULL, 3)", 0)

        save("moved", 4, "Moved")
        save("still", 2, "Other")
        save("unnamed", 3, "Named")
        save("new", 5, "New")

        // Ordered by id, the rows come out as moved, new, still, unnamed. Only "new" carries "b1",
        // and "still" keeps "Kept" even though "Other" was saved for it.
        assertEquals(
            listOf(
                listOf("moved", "Moved", "moved", 4L, null),
                listOf("new", "New", "new", 5L, "b1"),
                listOf("still", "Kept", "kept", 2L, null),
                listOf("unnamed", "Named", "named", 3L, null)
            ),
            rows()
        )
    }
}
