package unnamed

import android.app.Application
import android.content.pm.PackageManager
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the app's component when the Application is created, and sets the Application's
 * injected fields from it before the Application's own onCreate goes on.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        startProviders()
        AppComponent(
            ApplicationContextModule(this),
            ConfigModule(),
            PreferencesModule(),
            DispatcherModule(),
            SettingsModule(),
            AppModule(),
            CacheModule(),
            LifecycleModule(),
            SessionModule(),
        ).let { ComponentInjector(it).inject(this) }
        super.onCreate()
    }

    /**
     * Makes sure the manifest's providers have started (Firebase, the start-up initializers), in
     * their init order, as Android starts them before the Application. On a device they have; a
     * host that creates providers only on first use (Robolectric) starts them here.
     */
    private fun startProviders() {
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers ?: return
        providers.sortedByDescending { it.initOrder }.forEach {
            contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }
}
