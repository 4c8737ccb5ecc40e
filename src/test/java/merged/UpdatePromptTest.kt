/*
 * Checks how often the in-app flexible update prompt is counted. A fake store reports an available
 * update, and the SwitchLambda that handles the store's answer is invoked twice in a row. The
 * first call leaves an update manager set and records one showing in preferences. The immediate
 * second call leaves the count at one.
 */
package merged

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppLauncher
import start.OnlineContentServer
import unnamed.PreferencesUtil
import unnamed.SwitchLambda
import unnamed.UpdateChecker

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun anAvailableUpdateIsOfferedOncePerInterval() {
        val main = AppLauncher.main()
        // 2_000 is the version code the fake store reports as available, with a flexible update
        // type.
        val store = FakeAppUpdateManager(main).apply { setUpdateAvailable(2_000, AppUpdateType.FLEXIBLE) }
        val prefs = PreferencesUtil.getPreferences(main)
        // The store's answer to the main screen's check, given twice in a row.
        val onUpdateInfo = SwitchLambda(21, prefs, UpdateChecker.cachedManager)
        // The fake manager's task already holds its result, so the handler runs synchronously.
        onUpdateInfo(store.appUpdateInfo.result)
        assertNotNull(UpdateChecker.updateManager)
        assertEquals(1L, prefs.getLong("update_in_app_flexible_show_count", 0L))
        onUpdateInfo(store.appUpdateInfo.result)
        // The count under "update_in_app_flexible_show_count" stays 1 because the second answer
        // comes within the same interval.
        assertEquals(1L, prefs.getLong("update_in_app_flexible_show_count", 0L))
    }
}
