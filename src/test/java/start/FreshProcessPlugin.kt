package start

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import unnamed.CmpConsentFactory

/**
 * Android starts the app in a new process; the tests share one. Before each test's Application is
 * created, this forgets what the previous test left in it: which start-up initializers ran (so the
 * manifest's run again, for the new Application), the app's foreground state (its observers and
 * the activities it counted as started) and its consent store (read again from the new app's
 * preferences).
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        CmpConsentFactory::class.java.getDeclaredField("consent").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        ProcessLifecycleOwner::class.java.getDeclaredField("registry").apply { isAccessible = true }.set(process, LifecycleRegistry(process))
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
    }
}
