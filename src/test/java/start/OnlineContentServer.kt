/*
 * A JUnit rule that, before each test, starts a MockWebServer answered by ContentServerDispatcher,
 * puts its /graphql address in the content.api.url system property and gives Robolectric's active
 * network the internet capability, then after the test shuts the server down and clears the
 * property.
 */
package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import contentserver.ContentServerDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** For one test: the content API stand-in, the app pointed at it, and the device online. */
class OnlineContentServer : ExternalResource() {
    val server = MockWebServer().apply { dispatcher = ContentServerDispatcher() }

    override fun before() {
        server.start()
        System.setProperty("content.api.url", server.url("/graphql").toString())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun after() {
        server.shutdown()
        // Clearing the property keeps a later test from reading the address of this closed server.
        System.clearProperty("content.api.url")
    }
}
