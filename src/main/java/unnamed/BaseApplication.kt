package unnamed

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the app's component when the Application is created, and sets the Application's
 * injected fields from it before the Application's own onCreate goes on.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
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
}
