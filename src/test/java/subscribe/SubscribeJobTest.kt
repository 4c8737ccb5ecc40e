/*
 * Robolectric tests of the subscription paths: the home header's subscribe button, the
 * subscription screen's offers with an unpaid purchase, and the buy button on a magazine issue. A
 * MagazineBackendDispatcher server starts with each test instance and shuts down after each test.
 * The first test also sets up its own content server and internet capability, and removes them in
 * its finally block. Each test polls the looper in bounded loops until the awaited view state
 * appears, then checks the activity the app asked to start.
 */
package subscribe

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.material.button.MaterialButton
import contentserver.ContentServerDispatcher
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.caminteresse.R
import java.nio.file.Files
import kiosk.backendApi
import kotlinx.coroutines.runBlocking
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppLauncher
import start.AppLauncher.navigate
import start.AppLauncher.shown
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.BrandsUpdater
import unnamed.CatalogManager
import unnamed.CatalogStore
import unnamed.IssueClickListener
import unnamed.IssueNavigator
import unnamed.IssueStore
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class SubscribeJobTest {
    /**
     * Started when the test instance is built; the issue test points its backendApi at this
     * server.
     */
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()

    @After
    fun stopBackend() = server.shutdown()

    @Test
    fun theHomeSubscribeButtonOpensTheSubscriptionOffers() {
        // The same setup as OnlineContentServer, done inline so only this test has it; the finally
        // block undoes it even if an assertion fails.
        val content = MockWebServer().apply { dispatcher = ContentServerDispatcher(); start() }
        System.setProperty("content.api.url", content.url("/graphql").toString())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        try {
            val main = AppLauncher.main()
            val button = main.requireViewById<MaterialButton>(R.id.subscribeBtn)
            // The button shows once the categories have loaded (their answer comes on another thread).
            for (attempt in 0 until 200) {
                if (button.visibility == View.VISIBLE) break
                AppLauncher.idle(1)
                Thread.sleep(50)
            }
            button.performClick()
            AppLauncher.idle()

            // Robolectric's nextStartedActivity removes the recorded intent, so it is read once
            // and then checked for its target class and its source extra.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(SubscriptionActivity::class.java.name, opened.component!!.className)
            assertEquals("HOME_HEADER", opened.getStringExtra("source"))
        } finally {
            content.shutdown()
            System.clearProperty("content.api.url")
        }
    }

    @Test
    fun theSubscriptionScreenShowsTheOffersAndAPurchaseAnswersUnpaid() {
        // Navigating to the subscription destination records a start intent, which is then used to
        // build SubscriptionActivity directly.
        AppLauncher.main().navigate(R.id.navigation_subscription, bundleOf("source" to "HOME_HEADER"))
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val offers = screen.requireViewById<LinearLayout>(R.id.subscriptionOffers)
        // Every offer row must be a TextView, in the same order as the subscription_offer_names
        // array.
        assertEquals(app.resources.getStringArray(R.array.subscription_offer_names).toList(), offers.children.map { (it as TextView).text.toString() }.toList())

        offers.getChildAt(0).performClick()
        val status = screen.requireViewById<TextView>(R.id.subscriptionStatus)
        // Up to 100 looper steps, stopping once the purchase outcome has written a status text.
        for (attempt in 0 until 100) {
            if (status.text.isNotEmpty()) break
            AppLauncher.idle(1)
        }
        assertEquals(app.getString(R.string.subscription_not_paid), status.text)
        // The outcome ends the purchase's update job (SubscriptionStateCollector).
        assertTrue(screen.subscriptionsViewModel.value.subscriptionUpdateJob!!.isCancelled)
    }

    @Test
    fun buyingAnIssueOpensTheSubscriptionOffers() {
        val main = AppLauncher.main()
        // Opens bliss.db through a new driver, fills its catalog from the backend with
        // BrandsUpdater, then reads issue 1001 from the kiosk issues.
        val database = AppDatabase(AndroidSqliteDriver(AppDatabase.Schema, app, "bliss.db"))
        val catalog = CatalogStore(database, AppDispatchers())
        runBlocking { BrandsUpdater(CatalogManager(catalog), catalog, backendApi(server.url("/").toString())).update() }
        // Page storage goes to a fresh temporary directory; first() throws if issue 1001 is
        // missing.
        val paid = IssueStore(database, StorageHelper(Files.createTempDirectory("pages").toFile()), AppDispatchers())
            .kioskIssues().executeAsList().first { it.id == "1001" }
        val navHost = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // The IssueNavigator is an empty object, so its default members handle the click.
        IssueClickListener(object : IssueNavigator {}).onClick(navHost.requireView(), paid)
        AppLauncher.idle()
        val screen = (main.shown() as MagFragment).requireView()
        // Waits up to 300 rounds for the title, which is filled once the issue's data has loaded.
        for (attempt in 0 until 300) {
            if (screen.findViewById<TextView>(R.id.magTitle)!!.text.isNotEmpty()) break
            AppLauncher.idle(1)
            Thread.sleep(10)
        }

        screen.findViewById<View>(R.id.buyMagazineBtn)!!.performClick()
        AppLauncher.idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, opened.component!!.className)
        assertEquals("MAGAZINE", opened.getStringExtra("source"))
    }
}
