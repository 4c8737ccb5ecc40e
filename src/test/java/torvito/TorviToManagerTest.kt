/*
 * Robolectric tests of TorviToManager against one MockWebServer answered by AccountApiDispatcher,
 * started once for the whole class. manager() wires an ApiClient, session storage and two
 * connectors into an SdkConfig. The tests check the connect intent's extras, that a login through
 * the shared dependencies makes BasicConnector the active session, and the flow from the registry
 * connector's delayed action before and after sign-in.
 */
package torvito

import accountapi.AccountApiDispatcher
import com.torvito.android.v4.model.SignupService
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AccountProfile
import unnamed.ApiClient
import unnamed.ApiSettings
import unnamed.BasicConnector
import unnamed.Brand
import unnamed.ClientTrackingConfiguration
import unnamed.ConfigTrackingSource
import unnamed.ConfiguredConnector
import unnamed.ConnectorDependencies
import unnamed.SdkConfig
import unnamed.ServiceRegistry
import unnamed.SessionAuthProvider
import unnamed.SessionStorage
import unnamed.TorviToManager
import unnamed.delayedAction
import unnamed.dn9
import unnamed.hn9
import unnamed.zm9

/**
 * The connect SDK manager's rules: the connect intent's extras and the active session; a
 * connector's delayed action loads the signed-in profile.
 */
@RunWith(RobolectricTestRunner::class)
class TorviToManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun manager(): Pair<TorviToManager, ConnectorDependencies> {
        val settings = ApiSettings().apply { apiUrl = server.url("/graphql").toString() }
        val apiClient = ApiClient(context, SessionStorage(context), settings)
        // Both connectors share these dependencies, so the test can log in through
        // dependencies.account after the manager is built.
        val dependencies = ConnectorDependencies(context, SessionAuthProvider(apiClient.storage, apiClient.session.client.value))
        val connectors = listOf(BasicConnector(dependencies), ConfiguredConnector(context, "web-client", dependencies))
        val config = SdkConfig(context, apiClient, ClientTrackingConfiguration(ConfigTrackingSource(settings)), connectors, null, false, Brand.current)
        return TorviToManager(config) to dependencies
    }

    @Test
    fun connectIntentCarriesTheServiceOnlyWithNameAndId() {
        val (manager, _) = manager()
        // The service extra is added only when the service has both a name and an id: an empty id
        // or a null service leaves it out, while FAST_CONNECT follows the boolean argument.
        val full = manager.createConnectIntent(context, true, SignupService("Cuisine", "42"))
        assertTrue(full.getBooleanExtra("FAST_CONNECT", false))
        assertEquals("Cuisine", full.getParcelableExtra<SignupService>("SIGNUP_SERVICE")?.name)
        assertFalse(manager.createConnectIntent(context, false, SignupService("Cuisine", "")).hasExtra("SIGNUP_SERVICE"))
        assertFalse(manager.createConnectIntent(context, false, null).hasExtra("SIGNUP_SERVICE"))
    }

    @Test
    fun activeSessionIsTheConnectorWhoseProviderOpenedTheSession() = runBlocking {
        val (manager, dependencies) = manager()
        assertFalse(manager.hasActiveSession())
        assertNull(manager.buildAuthParams("pmc"))

        // The account is created in the dispatcher's store first, so the login against the server
        // succeeds.
        api.store.create("eve@example.org", "Eve", "secret-pass")
        dependencies.account.login("eve@example.org", "secret-pass")
        assertTrue(manager.hasActiveSession())
        assertTrue(manager.getActiveSession() is BasicConnector)
        // A token comes back for "pmc", the provider whose session is open, and null for "google".
        assertTrue(manager.fetchToken("pmc") is String)
        assertNull(manager.fetchToken("google"))
    }

    @Test
    fun delayedActionLoadsTheSignedInProfileElseEndsInError() = runBlocking {
        val connector = ServiceRegistry.getConnector()
        // channelFlow runs the delayed action as its producer block, and toList collects until the
        // flow closes; when signed out exactly two values arrive, dn9.d and then a zm9.
        val signedOut = channelFlow(connector.delayedAction()).toList()
        assertTrue(signedOut[0] === dn9.d && signedOut[1] is zm9 && signedOut.size == 2)

        api.store.create("gil@example.org", "Gil", "secret-pass")
        ServiceRegistry.sessionStore.login("gil@example.org", "secret-pass")
        // After a login through ServiceRegistry's session store, the second value is an hn9 that
        // wraps the AccountProfile.
        val profile = (channelFlow(connector.delayedAction()).toList()[1] as hn9).value as AccountProfile
        assertEquals("gil@example.org", profile.attribute("Email"))
    }

    companion object {
        // The connectors share the app's account client, made at the start: the server is set first.
        private val api = AccountApiDispatcher()
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = api
            server.start()
            System.setProperty("account.api.url", server.url("/graphql").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Cleared so a later test class does not pick up the address of this closed server.
            System.clearProperty("account.api.url")
        }
    }
}
