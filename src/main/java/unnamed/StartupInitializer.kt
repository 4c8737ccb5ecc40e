package unnamed

import android.content.Context
import androidx.startup.Initializer

/**
 * An initializer run by AndroidX Startup's InitializationProvider (named in the manifest), under
 * the names this app's initializers use.
 */
interface StartupInitializer<T : Any> : Initializer<T> {

    fun getDependencies(): MutableList<Class<out StartupInitializer<Any>>>

    fun initialize(context: Context): T

    override fun create(context: Context): T = initialize(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = getDependencies()
}
