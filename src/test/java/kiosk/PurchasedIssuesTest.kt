/*
 * Runs PurchasedMagViewModel over an in-memory database holding issues a and b of title t1, sold
 * as product.a and product.b. One test checks that purchasedIssues settles on an empty list with
 * no billing connection. The other feeds a purchase through TransformingFlow and checks that only
 * the bought product's issue comes out.
 */
package kiosk

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.android.billingclient.api.Purchase
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.BillingRepository
import unnamed.DataService
import unnamed.DeletionComponent
import unnamed.IssueStore
import unnamed.StorageHelper
import unnamed.TransformingFlow

@RunWith(RobolectricTestRunner::class)
class PurchasedIssuesTest {
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
    private val dataService = DataService(IssueStore(AppDatabase(driver), storage, AppDispatchers()))
    private val viewModel = PurchasedMagViewModel(
        BillingRepository(ApplicationProvider.getApplicationContext()),
        dataService,
        DeletionComponent(dataService, storage, HashMap(), backendApi(), AppDispatchers())
    )

    /**
     * Runs for each test's new instance; both issues share title and date and differ only in
     * product.
     */
    init {
        driver.execute(null, "INSERT INTO title(id, name) VALUES('t1', 'Magazine')", 0)
        listOf("a" to "product.a", "b" to "product.b").forEach { (id, product) ->
            driver.execute(null, "INSERT INTO issue(id, title_id, release_date, storeProductId) VALUES(?, 't1', '2024-01-01', ?)", 2) {
                bindString(0, id)
                bindString(1, product)
            }
        }
    }

    @Test
    fun nothingIsPurchasedWhileBillingIsNotConnected() {
        val issues = viewModel.purchasedIssues
        issues.observeForever { }
        // return@repeat only ends the current round, so after a value arrives the remaining rounds
        // still idle the looper but skip the sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (issues.value != null) return@repeat
            Thread.sleep(10)
        }
        // The value is an empty list rather than null.
        assertEquals(emptyList<Any>(), issues.value)
    }

    @Test
    fun onlyIssuesOfABoughtProductAreListed() = runBlocking {
        // A purchase of product.b only, with purchaseState 1.
        val purchase = Purchase("""{"productIds":["product.b"],"purchaseToken":"token","purchaseState":1}""", "signature")
        // first takes the first list the flow emits.
        val issues = TransformingFlow(5, flowOf(listOf(purchase)), viewModel).first()
        assertEquals(listOf("b"), issues.map { it.id })
    }
}
