/*
 * Drives the e-mail connector through real connect screens in a Robolectric activity, talking over
 * HTTP to a MockWebServer whose AccountApiDispatcher keeps a user store and an outbox. Each test
 * sets the shared companion client before building Host, because Host.onCreate reads it to build
 * the connector module and the SignupOrchestrator. Work posted to the main looper is flushed by
 * polling with idleUntil, since answers from the server arrive asynchronously. The tests cover
 * form validation and e-mail sign-in, requesting a sign-up link, and back navigation with saving
 * and restoring the screen state.
 */
package account

import accountapi.AccountApiDispatcher
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.telsanex.caminteresse.R
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.connector.ConnectionState
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import unnamed.AccountApiClient
import unnamed.ActivityHostAware
import unnamed.Analytics
import unnamed.ConnectorModule
import unnamed.ContactFormFragment
import unnamed.EmailConnector
import unnamed.OneTapView
import unnamed.ScreenFactory
import unnamed.SignupArgs
import unnamed.SignupOrchestrator

/** The e-mail connector on the connect screens, against the account API stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmailConnectorTest {
    private val api = AccountApiDispatcher()
    /**
     * The dispatcher is set before start, so every request from the first one on is answered by
     * the account dispatcher.
     */
    private val server = MockWebServer().apply { dispatcher = api; start() }

    /**
     * Each test builds a new server, so the one started for it is shut down afterwards.
     */
    @After
    fun stop() = server.shutdown()

    @org.junit.Before
    fun online() {
        // Gives the active network the internet capability, so any connectivity check made by the
        // code under test sees the device as online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Robolectric creates Host with no arguments, so it gets its client from the companion field;
     * getUiOrchestrator only works after onCreate has assigned the lateinit orchestrator.
     */
    class Host : FragmentActivity(), OneTapView, ActivityHostAware {
        lateinit var orchestrator: SignupOrchestrator

        override fun getUiOrchestrator() = orchestrator

        override fun setProgressVisible(visible: Boolean) = Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is applied before super.onCreate and before any view is created, so the
            // connector screens are inflated with it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // A generated id lets the plain FrameLayout serve as the container the orchestrator
            // places its fragments in.
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            // The factory names its connector "email", the key the tests later pass to
            // adapter.getConnector; isConnected is true only once the client holds a session.
            val module = object : ConnectorModule {
                override fun config(): ScreenFactory = object : ScreenFactory {
                    override fun createScreen(activity: FragmentActivity, analytics: Analytics, signupService: SignupService?) =
                        EmailConnector("email", activity, signupService, client!!, analytics)
                }

                override fun isConnected() = client!!.session != null
            }
            orchestrator = SignupOrchestrator(this, this, client!!, NoAnalytics, container, listOf(module), SignupArgs(false, false, null, null, null))
        }
    }

    /**
     * Drops every tracking call, so the analytics paths run without side effects.
     */
    object NoAnalytics : Analytics {
        override fun trackSignIn(context: android.content.Context, method: String) = Unit
        override fun trackSignUp(context: android.content.Context, method: String) = Unit
        override fun trackLoginMethod(context: android.content.Context, method: String) = Unit
        override fun trackPaywallView(isDetail: Boolean) = Unit
    }

    /**
     * Runs the main looper and checks the condition up to 200 times, sleeping 20 ms between
     * rounds, which is about 4 s at most. It returns quietly on timeout, so the assertion that
     * follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun emailSignInChecksItsInputAndOpensASession() {
        client = AccountApiClient(server.url("/graphql").toString())
        // Seeds the server with an account, so only the right password for this address can
        // succeed.
        api.store.create("eve@example.org", "Eve", "secret-pass")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.orchestrator.navigateTo(ScreenState.Signin)
        idleUntil { host.findViewById<View>(R.id.buttonSignInWithEmail) != null }
        host.findViewById<View>(R.id.buttonSignInWithEmail)!!.performClick()
        // The e-mail form is found through the "EmailUIConnector" tag, which the back-navigation
        // check at the end also relies on.
        idleUntil { host.supportFragmentManager.findFragmentByTag("EmailUIConnector") != null }
        assertTrue(host.supportFragmentManager.findFragmentByTag("EmailUIConnector") is ContactFormFragment)

        val email = host.findViewById<EditText>(R.id.emailInput)!!
        val password = host.findViewById<EditText>(R.id.passwordInput)!!
        val next = host.findViewById<Button>(R.id.emailFormContinue)!!
        val passwordLayout = host.findViewById<TextInputLayout>(R.id.passwordLayout)!!
        // The password field stays hidden until an address has been accepted.
        assertFalse(password.isShown)
        // Validation in order: empty gives required, "eve@" gives invalid, a full address reveals
        // the password field, and an empty password puts required on its layout.
        next.performClick()
        assertEquals(host.getString(R.string.pmc_email_form_required), email.error)
        email.setText("eve@")
        next.performClick()
        assertEquals(host.getString(R.string.pmc_email_form_invalid), email.error)
        email.setText("eve@example.org")
        next.performClick()
        assertTrue(password.isShown)
        next.performClick()
        assertEquals(host.getString(R.string.pmc_email_form_required), passwordLayout.error)

        val connector = host.orchestrator.adapter.getConnector("email") as EmailConnector
        password.setText("wrong-pass")
        next.performClick()
        // A wrong password makes the server refuse, and the connector holds that message as an
        // Error state; idleUntil then waits for the same text to appear on the password layout.
        idleUntil { connector.connectionState.value is ConnectionState.Error }
        assertEquals(ConnectionState.Error("invalid credentials"), connector.connectionState.value)
        idleUntil { passwordLayout.error == "invalid credentials" }
        assertEquals("invalid credentials", passwordLayout.error)
        password.setText("secret-pass")
        next.performClick()
        // The right password ends in Success carrying the address, and the client now holds a
        // session.
        idleUntil { connector.connectionState.value is ConnectionState.Success }
        assertEquals("eve@example.org", (connector.connectionState.value as ConnectionState.Success).email)
        assertTrue(client!!.session != null)

        // Going back from the form returns to the "signin" screen and removes the form fragment.
        host.orchestrator.navigateBack()
        idleUntil { host.supportFragmentManager.findFragmentByTag("signin") != null }
        assertNull(host.supportFragmentManager.findFragmentByTag("EmailUIConnector"))
    }

    @Test
    fun emailSignUpSendsALink() {
        client = AccountApiClient(server.url("/graphql").toString())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The connector already exists once the activity is set up, so submitEmail can be called
        // without any navigation.
        val connector = host.orchestrator.adapter.getConnector("email") as EmailConnector
        connector.submitEmail("new@")
        idleUntil { connector.connectionState.value is ConnectionState.Error }
        assertEquals(ConnectionState.Error("invalid email"), connector.connectionState.value)
        connector.submitEmail("new@example.org")
        idleUntil { connector.connectionState.value is ConnectionState.RequestUserAction }
        // single() requires exactly one message in the outbox, and the user it names must be the
        // address that was just submitted.
        assertEquals("new@example.org", api.store.outbox.single().let { api.store.byId(it.userId)!!.email })
    }

    @Test
    fun signUpScreenGoesBackHomeAndIsRestored() {
        client = AccountApiClient(server.url("/graphql").toString())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.orchestrator.navigateTo(ScreenState.Signup)
        idleUntil { host.supportFragmentManager.findFragmentByTag("signup") != null }
        assertTrue(host.findViewById<View>(R.id.buttonSignUpWithEmail) != null)
        // The state is saved while the sign-up screen is showing, before leaving it.
        val saved = Bundle().also { host.orchestrator.saveState(it) }

        host.orchestrator.navigateBack()
        idleUntil { host.supportFragmentManager.findFragmentByTag("selector") != null }
        assertNull(host.supportFragmentManager.findFragmentByTag("signup"))

        // A fresh activity given the saved bundle must show "signup" again, even though the first
        // host had gone back to "selector".
        val restored = Robolectric.buildActivity(Host::class.java).setup().get()
        restored.orchestrator.restoreState(saved)
        idleUntil { restored.supportFragmentManager.findFragmentByTag("signup") != null }
        assertTrue(restored.supportFragmentManager.findFragmentByTag("signup") != null)
    }

    companion object {
        /**
         * Static, so Host can reach it without constructor arguments; it outlives each test, which
         * is why every test assigns it first.
         */
        var client: AccountApiClient? = null
    }
}
