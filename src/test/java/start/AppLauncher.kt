package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.caminteresse.R
import org.robolectric.Robolectric
import tv.zenbetix.adsmanager.cmp.ConsentActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity,
 * then each activity the app opens in turn, with the main looper run in between. The consent
 * message of a first start gets the choice [launch] is given, tapped as a person would.
 */
object AppLauncher {
    private val app get() = ApplicationProvider.getApplicationContext<AvengersApplication>()

    /** The consent message left open (by a [launch] without a choice) and the screen that asked for it. */
    private var asked: Pair<ConsentActivity, Activity>? = null

    /** [consent]: the choice tapped on the consent message if the app asks; null stops on the message. */
    fun launch(consent: String? = "REJECT_ALL"): Activity {
        // Android keeps one AndroidViewModel factory for the process's first Application; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        return followOn(null, app.packageManager.getLaunchIntentForPackage(app.packageName), consent)
    }

    /** Opens [next] (by default the activity the app asked for last) and each one the app opens after it. */
    fun followOn(from: Activity?, next: Intent? = shadowOf(app).nextStartedActivity, consent: String? = "REJECT_ALL"): Activity {
        var activity = from
        var intent = next
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val opened = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            if (opened is ConsentActivity) {
                asked = opened to activity!!
                if (consent == null) return opened
                return answerConsent(consent)
            }
            activity = opened
            intent = shadowOf(app).nextStartedActivity
        }
        return activity!!
    }

    /** Taps [choice] on the open consent message, hands its answer to the screen that asked and follows the app on. */
    fun answerConsent(choice: String): Activity {
        val (message, asker) = asked!!
        asked = null
        fun buttons(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        buttons(message.window.decorView).first { it.text == choice }.performClick()
        idle()
        shadowOf(asker).receiveResult(message.intent, shadowOf(message).resultCode, shadowOf(message).resultIntent)
        idle()
        return followOn(asker)
    }

    /** The main screen, reached from the launcher. */
    fun main(): MainActivityImpl = launch() as MainActivityImpl

    fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opens a destination of the main screen's navigation, as its bottom bar or a link does. */
    fun MainActivityImpl.navigate(id: Int, args: android.os.Bundle? = null) {
        (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController.navigate(id, args)
        idle()
    }

    /** Taps the item [id] of the main screen's bar menu. */
    fun MainActivityImpl.openFromMenu(id: Int) {
        requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    /** The fragment the main screen shows now. */
    fun MainActivityImpl.shown() =
        (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
