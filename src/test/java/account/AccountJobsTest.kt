/*
 * Drives the account flows end to end through the app's own screens under Robolectric: the main
 * screen's account tab, the connect activity and its forms, links opened as if from mail, and
 * restarts over the same files. One mock server, started once for the class, plays the account
 * API, and its address is published in a system property before any test. Before each test the
 * active network is given internet access. Results come from background work, so tests poll the
 * main looper instead of asserting at once.
 */
package account

import accountapi.AccountApiDispatcher
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import com.google.android.material.textfield.TextInputLayout
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import com.torvito.android.v4.TorviToActivity
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.ui.ExtraDisplayConfig
import com.torvito.android.v4.ui.connector.social.google.GoogleOneTapActivity
import com.torvito.android.v4.ui.connector.ConnectionState
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppLauncher
import start.OnlineContentServer
import start.AppLauncher.navigate
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import com.telsanex.avengers.ui.main.MainActivityImpl
import unnamed.TorviToManager
import unnamed.ConnectorScreenB
import unnamed.DefaultAccountHelper
import unnamed.FeedDatabaseSchema
import unnamed.Rights
import unnamed.SavedNewsQuery
import unnamed.SubscriptionController
import unnamed.rightsDataStore
import accountapi.Bookmark
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import unnamed.EmailLoginFragment
import unnamed.GoogleSignInConnector
import unnamed.OneTapView
import unnamed.ReloginActivityContract
import unnamed.ReloginParams
import unnamed.ServiceRegistry
import unnamed.SignupOrchestrator
import unnamed.UserSession
import java.util.Base64
import kotlinx.coroutines.runBlocking

/** The account's jobs from the app's start, against the account API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /**
     * A getter, so each use fetches the Application; restart reruns onCreate on that same object.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AvengersApplication>()

    @Before
    fun online() {
        // Gives the active network the internet capability, so the device reads as online for the
        // test.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Up to 250 rounds: run the main looper's pending tasks, check, then sleep 20 ms for
     * background threads, about 5 s in all; on timeout it returns quietly and the next assertion
     * fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The account section of the main screen, as its bottom bar opens it: its sign-in page while signed out. */
    private fun MainActivityImpl.accountTab() = run { navigate(R.id.graph_account); shown() as AvengerLoginFragment }

    /** The account section while signed in: the profile, to which its sign-in page moves on. */
    private fun MainActivityImpl.profile() = run {
        // shown() changes only after navigation settles, so it is polled before the cast.
        navigate(R.id.graph_account)
        idleUntil { shown() is ProfileFragment }
        shown() as ProfileFragment
    }

    /** The app's process starts again over the same files: its Application is created anew. */
    private fun restart() = app.onCreate()

    /**
     * Reaches the connect manager through the account tab's helper; each cast throws
     * ClassCastException if the wiring differs.
     */
    private fun connectManager() = (AppLauncher.main().accountTab().userHelper as DefaultAccountHelper).pmc as TorviToManager

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are
     * attached.
     */
    private fun connect(intent: Intent) = Robolectric.buildActivity(TorviToActivity::class.java, intent).setup().get()

    /** Opens a link from an e-mail in the activity that Android resolves it to. */
    private fun openLink(address: String): TorviToActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(address))
        // Asks the package manager which activity handles the link, checks it is the connect
        // screen, then launches that class explicitly.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(TorviToActivity::class.java.name, target)
        return connect(link.setClassName(app, target))
    }

    /** The e-mail sign-in form, reached from the account tab's connect button and the connect home's "Se connecter". */
    private fun emailSignIn(main: MainActivityImpl): TorviToActivity {
        main.accountTab().requireView().findViewById<View>(R.id.loginConnect)!!.performClick()
        // Under Robolectric the click only records the started intent; the test builds the
        // activity from it.
        val screen = connect(shadowOf(app).nextStartedActivity)
        // Each button appears only after the previous screen is shown, hence a wait before each
        // click.
        idleUntil { screen.findViewById<View>(R.id.buttonGoToSignin) != null }
        screen.findViewById<View>(R.id.buttonGoToSignin)!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.buttonSignInWithEmail) != null }
        screen.findViewById<View>(R.id.buttonSignInWithEmail)!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.emailInput) != null }
        return screen
    }

    /** Signs in with e-mail and password on the connect screens that the account tab opens; the tab then shows the address. */
    private fun signInFromTheAccountTab(main: MainActivityImpl, address: String, password: String): View {
        val screen = emailSignIn(main)
        screen.findViewById<EditText>(R.id.emailInput)!!.setText(address)
        // The same Continue button submits the address first and the password on its second click.
        screen.findViewById<Button>(R.id.emailFormContinue)!!.performClick()
        screen.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        screen.findViewById<Button>(R.id.emailFormContinue)!!.performClick()
        // The connect screen finishes itself once the sign-in succeeds.
        idleUntil { screen.isFinishing }
        val profile = main.profile().requireView()
        idleUntil { profile.findViewById<TextView>(R.id.profileEmail)!!.text == address }
        return profile
    }

    @Test
    fun profileOpensTheSignUpFormWhoseStepsGoBackAndForthAndCreateTheAccountWhoseMailedLinkSignsIn() {
        val main = AppLauncher.main()
        main.accountTab().requireView().findViewById<View>(R.id.loginConnect)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TorviToActivity::class.java.name, intent.component!!.className)
        // The default is true, so false proves the extra was sent and set to false.
        assertFalse(intent.getBooleanExtra("FAST_CONNECT", true))

        val screen = connect(intent)
        idleUntil { screen.findViewById<View>(R.id.buttonSignUpWithEmail) != null }
        screen.findViewById<View>(R.id.buttonSignUpWithEmail)!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.emailInput) != null }
        // The flipper's displayed child is the form step: 0 address, 1 name, 2 confirmation, 3
        // sent.
        val flipper = screen.findViewById<ViewFlipper>(R.id.onboardingFlipper)!!
        val next = screen.findViewById<Button>(R.id.emailFormContinue)!!
        screen.findViewById<EditText>(R.id.emailInput)!!.setText("new@example.org")
        next.performClick()
        assertEquals(1, flipper.displayedChild)
        // Back moves the form one step back instead of leaving the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, flipper.displayedChild)
        // The first click goes to step 1 again; the second, with the name still empty, does not
        // move on.
        next.performClick()
        next.performClick()
        assertEquals(1, flipper.displayedChild)
        screen.findViewById<EditText>(R.id.nameInput)!!.setText("Neil")
        next.performClick()
        screen.findViewById<EditText>(R.id.confirmEmailInput)!!.setText("other@example.org")
        next.performClick()
        // A confirmation that differs from the first address is refused on its own field.
        assertEquals(app.getString(R.string.pmc_error_emails_differ), screen.findViewById<TextInputLayout>(R.id.confirmEmailLayout)!!.error)
        screen.findViewById<EditText>(R.id.confirmEmailInput)!!.setText("new@example.org")
        next.performClick()
        // Reaching step 3 waits for the account to be created and the link mailed.
        idleUntil { flipper.displayedChild == 3 }
        assertEquals("Neil", api.store.byEmail("new@example.org")!!.name)
        // The outbox is shared by all tests of the class, so the last link with this user's id is
        // taken.
        val link = api.store.outbox.last { it.userId == api.store.byEmail("new@example.org")!!.userId }
        assertEquals("connect", link.kind)
        // Continue is hidden on the last step.
        assertEquals(View.GONE, next.visibility)

        // The mailed link signs in: the connect screen it opens hands the token back, and the account tab shows the user.
        val linked = openLink("avengers://connect?token=${link.token}")
        idleUntil { linked.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(linked).resultCode)
        assertNotNull(shadowOf(linked).resultIntent.getStringExtra("token"))
        val email = main.profile().requireView().findViewById<TextView>(R.id.profileEmail)!!
        idleUntil { email.text == "new@example.org" }
        assertEquals("new@example.org", email.text)
        // The shared session singleton agrees with the profile.
        assertTrue(UserSession.getInstance().isConnected())
    }

    @Test
    fun aPasswordSignInFromTheConnectHomeShowsTheUserOnTheAccountTabAtOnceUntilLogout() {
        api.store.create("pw@example.org", null, "secret-pw")
        val main = AppLauncher.main()
        val screen = emailSignIn(main)
        val address = screen.findViewById<EditText>(R.id.emailInput)!!
        val next = screen.findViewById<Button>(R.id.emailFormContinue)!!
        // An address without an account is refused at its password.
        address.setText("nobody@example.org")
        next.performClick()
        screen.findViewById<EditText>(R.id.passwordInput)!!.setText("secret-pw")
        next.performClick()
        val passwordLayout = screen.findViewById<TextInputLayout>(R.id.passwordLayout)!!
        // The error comes back from the sign-in in the background, so the field is polled.
        idleUntil { passwordLayout.error == "invalid credentials" }
        assertEquals("invalid credentials", passwordLayout.error)
        // Back returns to the address step; the password field keeps its text.
        screen.onBackPressedDispatcher.onBackPressed()
        address.setText("pw@example.org")
        // The first click submits the new address, the second the password still in its field.
        next.performClick()
        next.performClick()
        idleUntil { screen.isFinishing }

        // The tab, left on its sign-in page, moves on to the profile by itself.
        idleUntil { main.shown() is ProfileFragment }
        val profile = main.shown()!!.requireView()
        val email = profile.findViewById<TextView>(R.id.profileEmail)!!
        idleUntil { email.text == "pw@example.org" }
        assertEquals("pw@example.org", email.text)
        // Logging out closes the session: the profile and the connect screens say so.
        profile.findViewById<View>(R.id.profileLogout)!!.performClick()
        idleUntil { email.text == app.getString(R.string.profile_not_connected) }
        assertEquals(app.getString(R.string.profile_not_connected), email.text)
        assertFalse(UserSession.getInstance().isConnected())
    }

    @Test
    fun aResetLinkAsksTwiceForTheNewPasswordWithWhichTheUserThenSignsIn() {
        val account = api.store.create("forgot@example.org", null, "old-password")
        val main = AppLauncher.main()
        val screen = openLink("avengers://reset-password?token=${api.store.sendLink("reset", account).token}")
        // The reset screen shows the new and confirm fields but hides the current-password one.
        idleUntil { screen.findViewById<View>(R.id.newPasswordInput)?.isShown == true }
        val newPassword = screen.findViewById<EditText>(R.id.newPasswordInput)!!
        val confirm = screen.findViewById<EditText>(R.id.confirmPasswordInput)!!
        val newLayout = screen.findViewById<TextInputLayout>(R.id.newPasswordLayout)!!
        val next = screen.findViewById<Button>(R.id.emailFormContinue)!!
        assertFalse(screen.findViewById<View>(R.id.currentPasswordInput)!!.isShown)

        newPassword.setText("new-password")
        confirm.setText("other-password")
        next.performClick()
        // Different entries are refused on the confirmation field.
        assertEquals(app.getString(R.string.pmc_error_not_the_same), screen.findViewById<TextInputLayout>(R.id.confirmPasswordLayout)!!.error)
        // Two empty fields match: the API refuses the empty password, on the new password's field.
        newPassword.setText("")
        confirm.setText("")
        next.performClick()
        // The refusal arrives from the server, so the field is polled, and the stored password is
        // unchanged.
        idleUntil { newLayout.error != null }
        assertEquals("missing argument", newLayout.error)
        assertEquals("old-password", account.password)

        newPassword.setText("new-password")
        confirm.setText("new-password")
        next.performClick()
        val done = screen.findViewById<TextView>(R.id.emailFormDone)!!
        // The done text is polled since the save runs in the background; the account then holds
        // the new password.
        idleUntil { done.isShown }
        assertEquals(app.getString(R.string.pmc_password_saved), done.text)
        assertEquals("new-password", account.password)
        // The new password now signs in through the normal account-tab path.
        val profile = signInFromTheAccountTab(main, "forgot@example.org", "new-password")
        assertEquals("forgot@example.org", profile.findViewById<TextView>(R.id.profileEmail)!!.text)
    }

    @Test
    fun aStartAfterSignInIsSignedInAndSyncsTheSavedArticlesBothWaysUntilSignOut() = runBlocking {
        val account = api.store.create("bk@example.org", null, "secret-bk")
        // The account starts with a bookmark for art-29, an article the local feed does not hold.
        account.bookmarks += Bookmark("b1", "site", "news", "art-29", null, null)
        // Opens the app's feed.db file directly, so a row can be written before the app restarts
        // over it.
        val feed = AndroidSqliteDriver(FeedDatabaseSchema.instance, app, "feed.db")
        // art-1 is saved locally (userSaved 1) but absent from the account; the two dates bind to
        // the two placeholders.
        feed.execute(null, "INSERT INTO News(apiId, title, publicationDate, modificationDate, saved, userSaved) VALUES ('art-1', 'Histoire : article 1', ?, ?, 0, 1)", 2) {
            bindString(0, "2026-01-01T10:00:00+01:00"); bindString(1, "2026-01-01T10:00:00+01:00")
        }
        // Signs in through the session store itself, and the restart then checks that the session
        // outlives a new start.
        ServiceRegistry.sessionStore.login("bk@example.org", "secret-bk")
        restart()

        val main = AppLauncher.main()
        main.profile()
        // Sync both ways: the account gains art-1 and the local saved list gains art-29, two on
        // each side.
        idleUntil { account.bookmarks.size == 2 && SavedNewsQuery(feed).savedNews().size == 2 }
        // The account's own bookmark stays first and the uploaded one follows.
        assertEquals(listOf("art-29", "art-1"), account.bookmarks.map { it.contentId })
        // The account's bookmark of an article never stored here is fetched and listed with its title.
        main.openFromMenu(R.id.navigation_news_favorites)
        val favourites = (main.shown() as NewsFavoriteFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Finds a laid-out row by its title, or null; rows are bound later, so callers poll.
        val row = { title: String -> (0 until favourites.childCount).map { favourites.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleTV)?.text == title } }
        idleUntil { row("Nature : article 29") != null && row("Histoire : article 1") != null }
        assertNotNull(row("Nature : article 29"))

        // An article taken out here leaves the account at the next start.
        row("Histoire : article 1")!!.requireViewById<View>(R.id.bookmarkActionBtn).performClick()
        idleUntil { SavedNewsQuery(feed).savedNews().size == 1 }
        // Only the next start pushes the removal to the account.
        restart()
        val controller = AppLauncher.main().profile().userHelper as SubscriptionController
        idleUntil { account.bookmarks.size == 1 }
        assertEquals(listOf("art-29"), account.bookmarks.map { it.contentId })

        // Stores a right first, so its clearing on sign-out can be seen.
        app.rightsDataStore.updateData { Rights(listOf("paid-web-content")) }
        ServiceRegistry.sessionStore.clearSession()
        // Waits at most 5 s for the controller's flow to report false after the session ends.
        withTimeout(5000) { controller.subscriptionFlowScope.first { !it } }
        assertEquals(Rights(), app.rightsDataStore.data.first())
        // Sign-out also empties the rights store and the connect provider, and the next start
        // finds no session.
        assertEquals("", controller.connectProvider)
        restart()
        assertNull(ServiceRegistry.sessionStore.session)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeTheAccountTabReadsTheProfile() = runBlocking {
        api.store.create("ex@example.org", null, "secret-ex")
        val main = AppLauncher.main()
        // With a zero lifetime the token from this login is expired as soon as it is issued.
        api.accessTokenSeconds = 0
        val expired = ServiceRegistry.sessionStore.login("ex@example.org", "secret-ex").token
        api.accessTokenSeconds = 3600
        val email = main.profile().requireView().findViewById<TextView>(R.id.profileEmail)!!
        idleUntil { email.text == "ex@example.org" }
        assertEquals("ex@example.org", email.text)
        // The profile read refreshed the token first, so the stored one differs from the expired
        // one.
        assertNotEquals(expired, ServiceRegistry.sessionStore.token())
    }

    @Test
    fun aSignedInUsersProfileMenuOpensTheNewslettersWhereACheckSubscribes() {
        val account = api.store.create("nl@example.org", null, "secret-nl")
        val main = AppLauncher.main()
        // Signs in straight through the registry's session store; the profile's connect button
        // then opens the connect activity.
        runBlocking { ServiceRegistry.get().sessionStore.login("nl@example.org", "secret-nl") }
        main.profile().requireView().findViewById<View>(R.id.profileConnect)!!.performClick()
        val screen = connect(shadowOf(app).nextStartedActivity)
        idleUntil { screen.findViewById<View>(R.id.profileHomeNewsletters) != null }
        val back = screen.findViewById<View>(R.id.profileSectionBack)!!
        // The back button is hidden on the profile home and shown once a section opens.
        assertFalse(back.isShown)

        screen.findViewById<View>(R.id.profileHomeNewsletters)!!.performClick()
        idleUntil { screen.window.decorView.findViewWithTag<CheckBox>("weekly") != null }
        assertTrue(back.isShown)
        // Three newsletter rows, each checkbox tagged with its newsletter id.
        assertEquals(3, screen.findViewById<LinearLayout>(R.id.newsletterList)!!.childCount)
        screen.window.decorView.findViewWithTag<CheckBox>("weekly")!!.performClick()
        // The check subscribes on the server; only weekly is set.
        idleUntil { "weekly" in account.newsletters }
        assertEquals(setOf("weekly"), account.newsletters)
    }

    @Test
    fun theResetScreenMailsALinkToAnAccountsAddressOnly() {
        val account = api.store.create("reset@example.org", null, "old-password")
        // Opens the connect activity from the manager's own intent rather than from a click.
        val screen = connect(connectManager().createConnectIntent(app, false, null))
        val reset = EmailLoginFragment()
        ((screen as OneTapView).getUiOrchestrator() as SignupOrchestrator).showCustomScreen(ScreenState.UserProfile(), "reset", reset)
        // The fragment's view exists only after the orchestrator's transaction runs, so it is
        // polled.
        idleUntil { reset.view != null }
        val message = screen.findViewById<TextView>(R.id.emailLoginMessage)!!
        screen.findViewById<EditText>(R.id.emailLoginInput)!!.setText("nobody@example.org")
        screen.findViewById<View>(R.id.emailLoginSubmit)!!.performClick()
        // The first message is the failure for an address with no account.
        idleUntil { message.text.isNotEmpty() }
        assertEquals(app.getString(R.string.pmc_email_form_failed), message.text)

        screen.findViewById<EditText>(R.id.emailLoginInput)!!.setText("reset@example.org")
        screen.findViewById<View>(R.id.emailLoginSubmit)!!.performClick()
        idleUntil { message.text == app.getString(R.string.pmc_email_form_link_sent) }
        assertEquals(app.getString(R.string.pmc_email_form_link_sent), message.text)
        // A known address gets a reset link, the last one mailed to that user.
        assertEquals("reset", api.store.outbox.last { it.userId == account.userId }.kind)
    }

    @Test
    fun googleSignInOpensASessionForTheTokensAccount() {
        val screen = connect(connectManager().createConnectIntent(app, false, null))
        val google = ((screen as OneTapView).getUiOrchestrator() as SignupOrchestrator).adapter.getConnector("google") as GoogleSignInConnector
        // A null token fails at once with a fixed message.
        google.handleGoogleToken(null)
        assertEquals(ConnectionState.Error("Google login failed : token is null"), google.connectionState.value)

        // A three-part token whose middle part is the claims naming the address, URL-safe Base64
        // without padding as JWT parts are.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"g@example.org"}""".toByteArray())
        google.handleGoogleToken("e30.$claims.sig")
        // The screen finishes with OK once the session is open, and the store then holds an
        // account for the address.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("g@example.org", api.store.byId(api.store.byEmail("g@example.org")!!.userId)!!.email)
    }

    @Test
    fun theSelectorsFacebookButtonLogsInThroughFacebookWhichEndsCancelledHere() {
        val screen = connect(connectManager().createConnectIntent(app, false, null))
        idleUntil { screen.findViewById<View>(R.id.buttonFacebookConnector) != null }
        val facebook = ((screen as OneTapView).getUiOrchestrator() as SignupOrchestrator).adapter.getConnector("facebook") as ConnectorScreenB
        // Starting from InProgress, a return to IDLE shows the click ran the Facebook login
        // through to its cancellation.
        facebook.connectionState.update(ConnectionState.InProgress)
        screen.findViewById<View>(R.id.buttonFacebookConnector)!!.performClick()
        idleUntil { facebook.connectionState.value == ConnectionState.IDLE }
        assertEquals(ConnectionState.IDLE, facebook.connectionState.value)
        // A cancelled login leaves the connect screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theGoogleOneTapScreenEndsWithTheTokenOfTheAccountGoogleNames() {
        // The main screen is started first, as at a normal app start.
        AppLauncher.main()
        // The one-tap screen is built on its own; its orchestrator supplies the Google connector
        // that the test feeds a token to.
        val screen = Robolectric.buildActivity(GoogleOneTapActivity::class.java, Intent(app, GoogleOneTapActivity::class.java)).setup().get()
        val google = (screen.getUiOrchestrator() as SignupOrchestrator).adapter.getConnector("google") as GoogleSignInConnector
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"tap@example.org"}""".toByteArray())
        google.handleGoogleToken("e30.$claims.sig")
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("tap@example.org", api.store.byEmail("tap@example.org")!!.email)
    }

    @Test
    fun reloginFromAnArticleOpensTheFormOnItsEmailAndReturnsTheToken() {
        val main = AppLauncher.main()
        var token: String? = null
        val contract = ReloginActivityContract(main.accountTab().userHelper)
        // The callback keeps whatever token the contract parses from the result.
        val launcher = main.activityResultRegistry.register("relogin", contract) { token = it }
        launcher.launch(ReloginParams("eve@example.org", false, null, "article", "v1", "p1"))
        // Robolectric records the start for a result instead of running it; the recorded intent is
        // built into the screen below.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("article", intent.getParcelableExtra<ExtraDisplayConfig>("EXTRA_DISPLAY_CONFIG")?.containerName)

        val screen = connect(intent)
        idleUntil { screen.findViewById<View>(R.id.buttonSignUpWithEmail) != null }
        screen.findViewById<View>(R.id.buttonSignUpWithEmail)!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.emailInput) != null }
        // The sign-up form opens on the address the relogin asked for.
        assertEquals("eve@example.org", screen.findViewById<EditText>(R.id.emailInput)!!.text.toString())

        // Delivers an OK result with a token extra, which reaches the callback through the
        // contract.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("token", "jwt-1"))
        assertEquals("jwt-1", token)
    }

    @Test
    fun reloginRules() {
        val contract = ReloginActivityContract(AppLauncher.main().accountTab().userHelper)
        // Relogin for admin access sets that flag and sends no address, but still sends a display
        // config.
        val admin = contract.createIntent(app, ReloginParams("eve@example.org", true, null, null, null, null))
        assertTrue(admin.getBooleanExtra("RELOGIN_FOR_ADMIN_ACCESS", false))
        assertFalse(admin.hasExtra("EMAIL"))
        assertTrue(admin.hasExtra("EXTRA_DISPLAY_CONFIG"))
        // parseResult gives null for a cancelled result, a missing intent, or an intent without a
        // token.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, Intent().putExtra("token", "jwt")))
        assertNull(contract.parseResult(Activity.RESULT_OK, null))
        assertNull(contract.parseResult(Activity.RESULT_OK, Intent()))
    }

    companion object {
        /**
         * Shared by every test in the class: accounts, links and the outbox carry over, so each
         * test uses its own addresses.
         */
        private val api = AccountApiDispatcher()
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = api
            server.start()
            // Publishes the server's address under account.api.url before any test starts the app.
            System.setProperty("account.api.url", server.url("/graphql").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Clears the property so later test classes do not see this server.
            System.clearProperty("account.api.url")
        }
    }
}
