package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.caminteresse.R
import accountapi.AccountApiDispatcher
import contactserver.ContactServerDispatcher
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.Rule
import java.io.File
import java.time.Duration

/**
 * The start command (`tools/start`): starts the app as Android does — the Application from the
 * manifest, then the launcher activity, then each activity the app opens in turn, with the main
 * looper run in between — prints the activity that shows and saves a screenshot of it under
 * target/. The first start's consent message is answered ("reject all"). The app's servers are their stand-ins in stubs/, started here and set as the app's
 * addresses. On the main screen it waits (at most 20 s) for the content API's first answers: the
 * category tabs and the home feed's rows. Drawn in Robolectric's native graphics mode, which draws
 * text and pictures. Not part of the test suite (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun start() {
        for ((property, dispatcher, path) in listOf(
            Triple("magazine.api.url", MagazineBackendDispatcher(), "/"),
            Triple("account.api.url", AccountApiDispatcher(), "/graphql"),
            Triple("contact.api.url", ContactServerDispatcher("app-android"), "/"),
        )) {
            val server = MockWebServer().apply { this.dispatcher = dispatcher; start() }
            System.setProperty(property, server.url(path).toString())
        }
        // The first start's consent message gets the launcher's choice, tapped as a person would.
        val shown = AppLauncher.launch()
        for (wait in 0 until 200) {
            if (shown !is MainActivityImpl || hasFirstContent(shown)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        println("start: showing ${shown.javaClass.name}")
        val view = shown.window.decorView
        // The rows' pictures load once a frame has measured their views: a few frames, as the display draws them.
        repeat(20) {
            view.viewTreeObserver.dispatchOnPreDraw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }

    /** The news home shows its category tabs and its current tab's feed has rows. */
    private fun hasFirstContent(main: MainActivityImpl): Boolean {
        val home = (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view ?: return false
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout) ?: return false
        val pager = home.findViewById<ViewPager2>(R.id.pager) ?: return false
        val page = (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(pager.currentItem) ?: return false
        return tabs.tabCount > 1 && (page.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 1
    }
}
