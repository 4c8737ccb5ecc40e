/*
 * Checks three list rules on their own, without Android: which columns CursorMapper needs in each
 * mode, how IssueDiffCallback tells one issue from another and a changed one from an unchanged
 * one, and which issues IssueFilter.ACTIVE_ONLY keeps. RowCursor feeds a single fixed row to the
 * mapper, and collect hands back the four values it received so they can be compared. fails turns
 * a NullPointerException into true.
 */
package kiosk

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import com.telsanex.data.model.magazine.IssueDataObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CursorMapper
import unnamed.IssueDiffCallback
import unnamed.IssueFilter

class IssueListRulesTest {

    /**
     * next always reports a row, and each getter casts the cell at that index to the asked type,
     * so a null cell comes back as null.
     */
    private class RowCursor(private val row: List<Any?>) : SqlCursor {
        override fun next() = QueryResult.Value(true)
        override fun getString(index: Int) = row[index] as String?
        override fun getLong(index: Int) = row[index] as Long?
        override fun getBytes(index: Int) = row[index] as ByteArray?
        override fun getDouble(index: Int) = row[index] as Double?
        override fun getBoolean(index: Int) = row[index] as Boolean?
    }

    /**
     * Returns the four mapped values as a list, so the test sees exactly what CursorMapper passed
     * on.
     */
    private val collect: (Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d -> listOf(a, b, c, d) }

    /**
     * True only for a NullPointerException; no exception or any other exception gives false.
     */
    private fun fails(block: () -> Unit) = runCatching(block).exceptionOrNull() is NullPointerException

    @Test
    fun cursorMapperRequiresTheColumnsOfItsMode() {
        // Mode 0 lets the third column be null but not the fourth, as the next check shows; mode 1
        // rejects a null second column.
        assertEquals(listOf("id", "slug", null, true), CursorMapper(collect, 0).invoke(RowCursor(listOf("id", "slug", null, true))))
        assertTrue(fails { CursorMapper(collect, 1).invoke(RowCursor(listOf("id", null, "t", true))) })
        assertTrue(fails { CursorMapper(collect, 0).invoke(RowCursor(listOf("id", "slug", "t", null))) })

        // Mode 2 accepts null in the second and fourth columns, yet fails when the third is null.
        assertEquals(listOf("id", null, false, null), CursorMapper(collect, 2).invoke(RowCursor(listOf("id", null, false, null))))
        assertTrue(fails { CursorMapper(collect, 2).invoke(RowCursor(listOf("id", "slug", null, true))) })
    }

    /**
     * The issues built here differ only in id, load percentage and bookmark flag.
     */
    private fun issue(id: String, loadPercentage: Int?, bookmarked: Boolean = false) = IssueDataObject(
        id = id, brandName = null, brandImage = null, brandDescription = null, releaseDate = null,
        image = "cover", imageRatio = 1f, free = false, storeProductId = null, periodicity = null,
        loadPercentage = loadPercentage, bookmarked = bookmarked, number = 1
    )

    @Test
    fun aDownloadInProgressKeepsTheItemButChangesItsContents() {
        val before = issue("42", 10)
        val after = issue("42", 60)
        // Same id means same item, so a download at 10 % then 60 % updates the cell in place;
        // equal fields give equal contents.
        assertTrue(IssueDiffCallback.areItemsTheSame(before, after))
        assertFalse(IssueDiffCallback.areContentsTheSame(before, after))
        assertTrue(IssueDiffCallback.areContentsTheSame(before, issue("42", 10)))
        assertFalse(IssueDiffCallback.areItemsTheSame(before, issue("43", 10)))
    }

    @Test
    fun activeFilterKeepsBookmarkedIssuesOnly() {
        // The filter's result is cast to Boolean, so the null entry must get false rather than
        // null; only "1" is bookmarked.
        val issues = listOf(issue("1", null, true), issue("2", null, false), null)
        assertEquals(listOf("1"), issues.filter { IssueFilter.ACTIVE_ONLY.invoke(it) as Boolean }.map { it!!.id })
    }
}
