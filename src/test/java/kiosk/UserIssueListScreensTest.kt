/*
 * Drives the downloaded and purchased issue screens through the real main activity. The first test
 * seeds one issue marked wanted offline and opens the downloaded list from the menu. It waits for
 * the row, clicks it, and checks that a removal question appears. It also checks that the issue is
 * written to the saved state only while that question is showing. The second test opens the
 * purchased list with billing reporting nothing and checks the empty-state message.
 */
package kiosk

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import unnamed.AppDatabase

@RunWith(RobolectricTestRunner::class)
class UserIssueListScreensTest {

    @Test
    fun tappingADownloadedIssueAsksToRemoveItAndOnlyAShowingQuestionIsKeptForRecreation() {
        // A named database file, unlike an in-memory one, keeps the seeded title and issue for
        // other connections opened on the same file.
        val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), "bliss.db")
        driver.execute(null, "INSERT INTO title(id, name) VALUES('t1', 'Magazine')", 0)
        driver.execute(null, "INSERT INTO issue(id, title_id, release_date, wanted_offline) VALUES('a', 't1', '2024-01-01', 1)", 0)
        val main = AppLauncher.main()
        main.openFromMenu(R.id.navigation_downloaded_issues)
        val fragment = main.shown() as DownloadedMagFragment
        val list = fragment.binding!!.recyclerView
        // The list fills off the main thread, so this polls up to 300 times, about 3 s of real
        // time, idling the main looper on each pass.
        for (attempt in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount == 1) break
            Thread.sleep(10)
        }
        // An exact measure and layout at 1080x1920 makes the RecyclerView bind row 0. Without it,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The click stores the removal question in downloadTask, and its dialog must already be
        // showing.
        val question = fragment.downloadTask!!
        assertTrue(question.dialog!!.isShowing)
        // While the dialog shows, saving state puts the issue under "ITEM_TO_DELETE", so a
        // recreated fragment can ask again about issue "a".
        val saved = Bundle().also(fragment::onSaveInstanceState)
        assertEquals("a", (saved.getParcelable<IssueDataObject>("ITEM_TO_DELETE"))!!.id)

        question.dialog!!.dismiss()
        // Once the dialog is dismissed, the key is no longer saved, so recreation does not bring
        // back a question the user already closed.
        assertFalse(Bundle().also(fragment::onSaveInstanceState).containsKey("ITEM_TO_DELETE"))
    }

    @Test
    fun thePurchasedListShowsItsEmptyMessageWhenBillingReportsNoPurchase() {
        val main = AppLauncher.main()
        main.openFromMenu(R.id.navigation_purchased_issues)
        val fragment = main.shown() as PurchasedMagFragment
        // This lets the billing answer and the list update reach the main thread before the checks
        // run.
        AppLauncher.idle()

        assertEquals(0, fragment.binding!!.recyclerView.adapter!!.itemCount)
        assertEquals(
            main.getString(R.string.no_purchased_mag),
            fragment.binding!!.emptyState.title.text.toString()
        )
    }
}
