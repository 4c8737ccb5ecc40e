package subscribe

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.google.android.material.button.MaterialButton
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.caminteresse.R
import contentserver.ContentServerDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppLauncher
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscribeJobTest {
    private val server = MockWebServer().apply { dispatcher = ContentServerDispatcher(); start() }

    init {
        System.setProperty("content.api.url", server.url("/graphql").toString())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("content.api.url")
    }

    @Test
    fun theHomeSubscribeButtonOpensTheSubscriptionOffers() {
        val main = AppLauncher.main()
        val button = main.requireViewById<MaterialButton>(R.id.subscribeBtn)
        // The button shows once the categories have loaded (answers come on other threads).
        for (i in 0 until 100) {
            if (button.visibility == View.VISIBLE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        AppLauncher.idle()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, opened.component!!.className)
        assertEquals("HOME_HEADER", opened.getStringExtra("source"))
    }
}
