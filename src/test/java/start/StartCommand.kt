package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import accountapi.AccountApiDispatcher
import contactserver.ContactServerDispatcher
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.Rule
import java.io.File
import java.time.Duration

/**
 * The start command (`tools/start`): starts the app as Android does — the Application from the
 * manifest, then the launcher activity, then each activity the app opens in turn, with the main
 * looper run in between — prints the activity that shows and saves a screenshot of it under
 * target/. The app's servers are their stand-ins in stubs/, started here and set as the app's
 * addresses. Not part of the test suite (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class StartCommand {
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun start() {
        for ((property, dispatcher, path) in listOf(
            Triple("magazine.api.url", MagazineBackendDispatcher(), "/"),
            Triple("account.api.url", AccountApiDispatcher(), "/graphql"),
            Triple("contact.api.url", ContactServerDispatcher("app-android"), "/"),
        )) {
            val server = MockWebServer().apply { this.dispatcher = dispatcher; start() }
            System.setProperty(property, server.url(path).toString())
        }
        val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("start: opening ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(app).nextStartedActivity
        }
        val shown = activity!!
        println("start: showing ${shown.javaClass.name}")
        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }
}
