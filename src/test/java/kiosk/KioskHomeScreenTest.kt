package kiosk

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.caminteresse.R
import java.nio.file.Files
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsTracker
import unnamed.PageContainer
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.BrandSetup
import unnamed.BrandViewModel
import unnamed.BrandsUpdater
import unnamed.CatalogManager
import unnamed.CatalogStore
import unnamed.IssueStore
import unnamed.IssuesListInitializer
import unnamed.KioskViewModelFactory
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class KioskHomeScreenTest {
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }

    @After
    fun stopBackend() = server.shutdown()

    @Test
    fun theKioskShowsARowOfIssuesPerTitleOnceTheCatalogueIsSynced() {
        val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
        val database = AppDatabase(driver)
        val catalog = CatalogStore(database, AppDispatchers())
        val updater = BrandsUpdater(CatalogManager(catalog), catalog, backendApi(server.url("/").toString()))
        val issues = IssueStore(database, StorageHelper(Files.createTempDirectory("pages").toFile()), AppDispatchers())
        val pages = mutableListOf<String>()
        val fragment = KioskBrandFragment().apply {
            brandSetup = object : BrandSetup {
                override val shareUtmQuery = "utm_source=app"
            }
            viewModelFactory = object : KioskViewModelFactory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = BrandViewModel(issues, updater) as T
            }
            issuesListInitializer = IssuesListInitializer()
            analyticsTracker = java.lang.reflect.Proxy.newProxyInstance(
                AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
            ) { proxy, method, args ->
                if (method.name == "trackScreenView") {
                    val screen = args[0] as PageContainer
                    pages.add(screen.pageData?.name ?: "screen_view:${screen.objectHolder!!.primary.getString("screen_type")}")
                }
                if (method.name == "equals") proxy === args[0] else null
            } as AnalyticsTracker
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        for (attempt in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Two titles and no loading cell: the sync is over.
            if (list.adapter!!.itemCount == 2) break
            Thread.sleep(10)
        }
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val headers = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.header)!!.text.toString() }
        assertEquals(listOf("Le Mensuel", "Les Hors-séries"), headers)
        assertEquals(listOf("screen_view:home_magazine", "magazine"), pages)
    }
}
