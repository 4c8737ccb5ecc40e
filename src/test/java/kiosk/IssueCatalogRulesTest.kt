package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.CoroutineContexts
import unnamed.DataService
import unnamed.DatabaseHolder
import unnamed.DeletionComponent
import unnamed.IssuePageDao
import unnamed.IssueRecord
import unnamed.IssueRepository
import unnamed.IssueStore
import unnamed.IssueUpdateAction
import unnamed.NetworkApi
import unnamed.NetworkInfo2
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class IssueCatalogRulesTest {
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val holder = DatabaseHolder(AppDatabase(driver), AppDispatchers())
    private val dao = IssuePageDao(holder)

    private fun record(id: String, month: Int, bookmarked: Boolean = false) = IssueRecord(
        id, null, month, 10, false, LocalDate.of(2024, month, 1), 0.7f, true, false, listOf("jpg"), bookmarked, 0,
        true, false, null, null, 0L, null, null, "title-1", null, "", null, null, null
    )

    private fun update(records: List<Any>, mode: Int) =
        object : TransacterImpl(driver) {}.transaction { IssueUpdateAction(records, holder, mode).invoke(this) }

    @Test
    fun anUpdateReplacesTheIssuesAndDropsThePagesOfTheBookmarkedOnesItNames() = runBlocking {
        dao.replace(listOf(record("a", 1, bookmarked = true), record("b", 2, bookmarked = true)))
        driver.execute(null, "INSERT INTO issuePage(issueId, page, loaded) VALUES('b', 1, 1)", 0)
        val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
        val helper = DeletionComponent(
            DataService(IssueStore(holder.appDatabase, storage, AppDispatchers())), storage, mutableMapOf(),
            backendApi(), AppDispatchers()
        )
        val api = object : NetworkApi { override suspend fun getMagazinesBox() = emptyList<IssueRecord>() }
        val repository = IssueRepository(
            dao, api, CoroutineContexts(), {}, helper, NetworkInfo2(ApplicationProvider.getApplicationContext())
        )

        repository.updateIssues(arrayListOf(record("c", 3), record("b", 2)))

        assertEquals(listOf("c", "b"), repository.loadIssues().map { it.magazineId })
        val pages = driver.executeQuery(null, "SELECT count(*) FROM issuePage", { cursor ->
            cursor.next()
            app.cash.sqldelight.db.QueryResult.Value(cursor.getLong(0))
        }, 0).value
        assertEquals(0L, pages)
    }

    @Test
    fun favouritesAreReplacedAndRemovedIssuesPruned() {
        update(listOf(record("x", 1, bookmarked = true), record("y", 2), record("z", 3)), 1)

        update(listOf("y"), 0)
        assertEquals(listOf("y"), dao.magazines().filter { it.isBookmarked }.map { it.magazineId })

        update(listOf(dao.magazine("x")!!), 2)
        assertEquals(listOf("z", "y"), dao.magazines().map { it.magazineId })
    }
}
