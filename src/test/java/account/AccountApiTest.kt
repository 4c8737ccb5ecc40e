/*
 * Checks the account client, the session use case and the view models over it against a mock web
 * server whose dispatcher plays the account API; tests seed and read its store directly. JUnit
 * builds a new instance per test, so each test gets its own server, store and client, and the
 * server is shut down after each.
 */
package account

import accountapi.AccountApiDispatcher
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountApiClient
import unnamed.AdResponseMapper
import unnamed.BookmarkRepository
import unnamed.EmailConnectorViewModel
import unnamed.NewsletterDependencies
import unnamed.NewsletterViewModel
import unnamed.SignupViewModel
import unnamed.UserSessionUseCase
import unnamed.UsernameLoginRequest
import unnamed.loginWithActionToken
import unnamed.resetPassword
import unnamed.signupRequest

/** The e-mail flows and the session rules against the account API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    private val api = AccountApiDispatcher()
    /**
     * apply starts the server while this field is set up, before the client below asks for its
     * URL.
     */
    private val server = MockWebServer().apply { dispatcher = api; start() }
    private val client = AccountApiClient(server.url("/graphql").toString())
    /**
     * A network check that always reports online.
     */
    private val online = unnamed.NetworkInfo { true }

    @After
    fun stop() = server.shutdown()

    /**
     * No signup service is passed; each call makes a new model with its own session over the
     * shared client.
     */
    private fun emailModel() = EmailConnectorViewModel(null, client, UserSessionUseCase(client, client, online))

    @Test
    fun signupSendsAMagicLinkThatSignsInOnce() = runBlocking {
        val signup = SignupViewModel(null, client)
        // The malformed address leaves actionRequest null; only the valid one sets check-email.
        signup.signupRequest("not-an-address", "Ann")
        assertNull(signup.actionRequest)
        signup.signupRequest("ann@example.org", "Ann")
        assertEquals("check-email", signup.actionRequest)

        // single() also asserts that exactly one link was mailed.
        val link = api.store.outbox.single()
        val model = emailModel()
        model.loginWithActionToken(link.token)
        val success = model.connectionState.value as ConnectionState.Success
        assertEquals("ann@example.org", success.email)
        assertEquals(api.store.byEmail("ann@example.org")!!.userId, success.session.userId)

        // Reusing the link ends in Error: a sign-in link works once.
        model.loginWithActionToken(link.token)
        assertEquals(ConnectionState.Error(), model.connectionState.value)
    }

    @Test
    fun passwordResetNeedsAResetLink() = runBlocking {
        val account = api.store.create("bob@example.org", "Bob", "secret-pass")
        val model = emailModel()
        // A connect link is refused for a reset; only a reset link moves on to ask for the new
        // password.
        resetPassword(model, api.store.sendLink("connect", account).token)
        assertEquals(ConnectionState.Error(), model.connectionState.value)
        resetPassword(model, api.store.sendLink("reset", account).token)
        assertEquals(ConnectionState.RequestUserAction(unnamed.PasswordResetAction("new-password")), model.connectionState.value)
    }

    @Test
    fun aResetLinkCheckedBeforeASignInDoesNotSetTheNextPasswordChange() = runBlocking {
        val bob = api.store.create("bob@example.org", "Bob", "secret-pass")
        val cy = api.store.create("cy@example.org", null, "secret-pass")
        // A reset link is checked, then another user signs in and changes a password: only that
        // user's password changes, and the first keeps its old one.
        resetPassword(emailModel(), api.store.sendLink("reset", bob).token)
        client.login("cy@example.org", "secret-pass")
        client.changePassword("secret-pass", "new-secret-pass").getOrThrow()
        assertEquals(listOf("secret-pass", "new-secret-pass"), listOf(bob.password, cy.password))
    }

    @Test
    fun aRefreshThatGetsNoAnswerKeepsTheSessionAndARefusedOneEndsIt() = runBlocking {
        api.store.create("fay@example.org", null, "secret-pass")
        client.login("fay@example.org", "secret-pass")
        val token = client.token()
        // Every request now answers 503: refresh returns null but the stored token is kept.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
        }
        assertNull(client.refresh())
        assertEquals(token, client.token())

        server.dispatcher = api
        // With the server's refresh tokens cleared, the refresh is refused and the client drops
        // its token.
        api.store.refreshTokens.clear()
        assertNull(client.refresh())
        assertNull(client.token())
    }

    @Test
    fun expiredSessionIsRefreshedAndLogoutEndsIt() = runBlocking {
        api.store.create("cy@example.org", null, "secret-pass")
        val session = UserSessionUseCase(client, client, online)
        assertTrue(session.login("cy@example.org", "wrong").isFailure)

        // Tokens issued now expire at once, so this login's token is already expired; 3600 s then
        // lasts for the rest of the test.
        api.accessTokenSeconds = 0
        session.login("cy@example.org", "secret-pass").getOrThrow()
        val expired = client.token()
        api.accessTokenSeconds = 3600
        val bookmarks = BookmarkRepository(client, client, online)
        assertEquals("bookmark added", bookmarks.addBookmark("n1", "news", null, "site", "/news/n1", null).getOrThrow())
        // A different token after the call shows the expired one was refreshed first.
        assertTrue(client.token() != expired)
        assertEquals(listOf("n1"), bookmarks.loadBookmarks(null, "news", null, 0, 10).getOrThrow())

        // After clearSession the client has no token and authenticated calls fail.
        session.clearSession()
        assertNull(client.token())
        assertTrue(bookmarks.loadBookmarks(null, "news", null, 0, 10).isFailure)
    }

    @Test
    fun newslettersFollowTheSignedInUsersChoice() = runBlocking {
        api.store.create("di@example.org", null, "secret-pass")
        val model = NewsletterViewModel(NewsletterDependencies(client, client, online))
        model.updateConsents("profile", listOf("weekly"), true)
        // While signed out, the update leaves the list empty.
        assertTrue(model.newsletters.value.isEmpty())

        client.login("di@example.org", "secret-pass")
        model.updateConsents("profile", listOf("weekly", "offers"), true)
        assertEquals(listOf("weekly", "offers"), model.newsletters.value.filter { it.subscribed }.map { it.id })
        // Turning offers off keeps weekly subscribed, and all three newsletters stay listed, daily
        // first.
        model.updateConsents("profile", listOf("offers"), false)
        assertEquals(listOf("daily", "weekly", "offers"), model.newsletters.value.map { it.id })
        assertEquals(listOf("weekly"), model.newsletters.value.filter { it.subscribed }.map { it.id })
    }

    @Test
    fun userByNameMapsToATokenResponseForItsOwnSessionOnly() = runBlocking {
        val account = api.store.create("ed@example.org", "Ed", "secret-pass").apply {
            entitlements += "paid-web-content"
            newsletters += "daily"
        }
        client.login("ed@example.org", "secret-pass")
        // Looks up the signed-in user's own address; the mapped user carries the account's id,
        // name, rights and newsletters.
        val user = AdResponseMapper(UserSessionUseCase(client, client, online), UsernameLoginRequest("ed@example.org")).map()
        assertEquals(listOf(account.userId, "Ed", "ed@example.org", "user"), listOf(user.id, user.name, user.email, user.role))
        assertTrue(user.premium && !user.verified && user.token != null)
        assertEquals(listOf("daily"), user.subscriptions)

        val other = AdResponseMapper(UserSessionUseCase(client, client, online), UsernameLoginRequest("ann@example.org"))
        // Asking for another address than the session's fails with the Invalid response message.
        assertEquals("Invalid response", runCatching { other.map() }.exceptionOrNull()?.message)
    }
}
