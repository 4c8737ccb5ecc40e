package settings

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppLauncher
import start.OnlineContentServer
import unnamed.UpdateChecker

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun mainScreenChecksForAnAppUpdate() {
        val main = AppLauncher.main()
        // The check ran for the main screen, which a prompt would be shown on; the update client
        // is kept until that screen ends.
        assertSame(main, UpdateChecker.refActivity.get())
        assertNotNull(UpdateChecker.cachedManager)
    }
}
