package start

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Robolectric knows no install source for the app under test, where a device always has one; the
 * app reads it as it starts. This says, before each test's Application is created, that the app
 * came from the Play Store.
 */
class InstallSourcePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowApplicationPackageManager().setInstallSourceInfo("com.telsanex.caminteresse", "com.android.vending", "com.android.vending")
    }
}
