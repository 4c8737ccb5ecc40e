package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.caminteresse.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity,
 * then each activity the app opens in turn, with the main looper run in between.
 */
object AppLauncher {
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
        // Android keeps one AndroidViewModel factory for the process's first Application; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            intent = shadowOf(app).nextStartedActivity
        }
        return activity!!
    }

    /** The main screen, reached from the launcher. */
    fun main(): MainActivityImpl = launch() as MainActivityImpl

    fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opens a destination of the main screen's navigation, as its bottom bar or a link does. */
    fun MainActivityImpl.navigate(id: Int, args: android.os.Bundle? = null) {
        (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController.navigate(id, args)
        idle()
    }

    /** The fragment the main screen shows now. */
    fun MainActivityImpl.shown() =
        (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
