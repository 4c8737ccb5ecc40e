/*
 * Checks three rules of the article screen, against a NewsDetailActivity built by Robolectric or
 * against the repository alone. The text size dialog's buttons move the stored size one step and
 * stop at its bounds. The re-login contract turns results into a token and parameters into
 * intents. Fetched articles map to pages with picture, credit, tags, date, videos and authors.
 * Each test builds its own activity through host(), so no screen state carries over, and idle()
 * drains the main looper so that posted work has run before an assertion reads it.
 */
package newsdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import start.OnlineContentServer
import unnamed.ApiClientConfig
import unnamed.ContentApiClient
import unnamed.HtmlContent
import unnamed.NewsDetailRepository
import unnamed.ReloginParams
import unnamed.TextSizeStore

/** The article screen's rules: text size steps, the re-login contract, the article's mapping. */
@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {
    /**
     * Applied by JUnit around each test; anArticleMapsToItsPage expects the mapped picture URL to
     * sit on this rule's server.
     */
    @get:Rule
    val contentServer = OnlineContentServer()

    /**
     * Builds the activity through setup() with the id art-1 in the newsId extra, so every test
     * gets a fresh instance.
     */
    private fun host(): NewsDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java).putExtra("newsId", "art-1")
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the tasks queued so far on the main looper, so UI work posted by a click or a store
     * update is done before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun textSizeStepsStayWithinTheSliderAndAreKept() {
        val activity = host()
        // Selecting the text size item must be reported as handled, and it leaves the dialog on
        // textSizeDialog; the !! fails the test at once if no dialog was made.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.id.modifyTextSize)))
        val dialog = activity.textSizeDialog!!
        // The looper is drained before the dialog's state and views are read, so work posted by
        // the menu selection has run.
        idle()
        val store = dialog.state.store
        val up = dialog.dialog!!.findViewById<android.view.View>(R.id.textSizeUpBtn)!!
        val down = dialog.dialog!!.findViewById<android.view.View>(R.id.textSizeDownBtn)!!

        // One click up from the default raises the size by exactly one STEP, and after the looper
        // runs the slider shows the same value, so store and slider agree.
        up.performClick()
        idle()
        assertEquals(TextSizeStore.DEFAULT_SIZE + TextSizeStore.STEP, store.textSize)
        assertEquals(store.textSize, dialog.slider.value)

        // With the size set to MAX_SIZE, a further click up must leave it unchanged, so steps
        // never pass the upper bound.
        store.setTextSize(TextSizeStore.MAX_SIZE)
        idle()
        up.performClick()
        assertEquals(TextSizeStore.MAX_SIZE, store.textSize)

        // Likewise, at MIN_SIZE a click down keeps the size at the minimum.
        store.setTextSize(TextSizeStore.MIN_SIZE)
        idle()
        down.performClick()
        assertEquals(TextSizeStore.MIN_SIZE, store.textSize)
    }

    @Test
    fun reloginGivesTheTokenOnlyFromASuccessfulResult() {
        // activityResult is the activity's re-login contract, and its methods are called directly
        // here without launching anything.
        val contract = host().activityResult
        // Only RESULT_OK with a token extra yields the token; a cancelled result, a null intent
        // and an intent without the token each give null.
        assertEquals("tok", contract.parseResult(Activity.RESULT_OK, Intent().putExtra("token", "tok")))
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, Intent().putExtra("token", "tok")))
        assertNull(contract.parseResult(Activity.RESULT_OK, null))
        assertNull(contract.parseResult(Activity.RESULT_OK, Intent()))
    }

    @Test
    fun reloginForAdminAccessLeavesTheEmailOut() {
        val activity = host()
        val contract = activity.activityResult
        // With the boolean second argument true, the intent carries the admin flag and no EMAIL;
        // with it false, it carries the email and no flag. Both carry the display config.
        val admin = contract.createIntent(activity, ReloginParams("a@b.c", true, null, "article", "v", "p"))
        assertTrue(admin.getBooleanExtra("RELOGIN_FOR_ADMIN_ACCESS", false))
        assertFalse(admin.hasExtra("EMAIL"))
        assertTrue(admin.hasExtra("EXTRA_DISPLAY_CONFIG"))
        val user = contract.createIntent(activity, ReloginParams("a@b.c", false, null, "article", "v", "p"))
        assertFalse(user.hasExtra("RELOGIN_FOR_ADMIN_ACCESS"))
        assertEquals("a@b.c", user.getStringExtra("EMAIL"))
        assertTrue(user.hasExtra("EXTRA_DISPLAY_CONFIG"))
    }

    @Test
    fun anArticleMapsToItsPage() = runBlocking {
        // The repository is built straight on a ContentApiClient with no activity, and its
        // trailing lambda returns an HtmlContent of two nulls, so the checks cover the mapping of
        // the API's data.
        val repository = NewsDetailRepository(ContentApiClient(ApiClientConfig(ApplicationProvider.getApplicationContext(), null))) { HtmlContent(null, null) }
        // fetchDetail is looked up here by id with a null address; data holds a pair whose first
        // element is the mapped article.
        val premium = repository.fetchDetail("art-4", null).data!!.first
        assertTrue(premium.news.isPremium)
        // The expected picture URL is the rule server's own address for /images/4.jpg, so it
        // follows whatever port that server took.
        assertEquals(contentServer.server.url("/images/4.jpg").toString(), premium.picUrl)
        assertEquals("Photo 4", premium.news.pictureCredit)
        assertEquals(listOf(Tag("Histoire 1", "histoire-1"), Tag("Animaux", "animaux")), premium.tags)
        // Only the year of the publication date is checked.
        assertEquals(2026, premium.news.publicationDate!!.year)

        // Looked up by web address with a null id instead; the address's last segment, art-10,
        // comes back as apiId.
        val byAddress = repository.fetchDetail(null, "https://www.site.example/histoire/art-10").data!!.first
        assertEquals("art-10", byAddress.apiId)
        assertFalse(byAddress.news.isPremium)
        assertEquals(listOf("Dailymotion"), byAddress.videos.map { it.providerName })
        assertEquals(listOf("Alice Martin"), byAddress.news.authors)

        // An article without a picture maps both picUrl and pictureCredit to null.
        val noPicture = repository.fetchDetail("art-6", null).data!!.first
        assertNull(noPicture.picUrl)
        assertNull(noPicture.news.pictureCredit)

        // An unknown id comes back as a failed result with no data rather than as a thrown
        // exception.
        val unknown = repository.fetchDetail("art-999", null)
        assertFalse(unknown.isSuccess)
        assertNull(unknown.data)
    }
}
