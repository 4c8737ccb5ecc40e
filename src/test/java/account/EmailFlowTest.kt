/*
 * Tests the e-mail view models directly, with no UI or network. A fake EmailAccountRepository
 * returns canned results and records the signup service each reset or signup request passes. A
 * fake ConnectorClient returns a given profile or throws, and the token provider is always signed
 * out. Each test runs one flow (password reset, login with an action token, or signup) and checks
 * the connection state it ends in, along with any session, profile or action data that state
 * carries.
 */
package account

import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountProfile
import unnamed.AccountResponse
import unnamed.ActionTokenAuth
import unnamed.ActionTokenPayload
import unnamed.ConnectorClient
import unnamed.JwtToken
import unnamed.TokenProvider
import unnamed.UserSessionUseCase
import unnamed.loginWithActionToken
import unnamed.EmailAccountRepository
import unnamed.EmailConnectorViewModel
import unnamed.PasswordResetAction
import unnamed.PasswordResetData
import unnamed.SignupResult
import unnamed.SignupViewModel
import unnamed.resetPassword
import unnamed.signupRequest

@RunWith(RobolectricTestRunner::class)
class EmailFlowTest {

    /**
     * Every result defaults to failure, so a test only sets the one it exercises; services records
     * what reset and signUp receive, but not what authenticate receives.
     */
    private class Api(
        val reset: Result<AccountResponse<PasswordResetData>> = Result.failure(IllegalStateException()),
        val signup: Result<SignupResult> = Result.failure(IllegalStateException()),
        val auth: Result<ActionTokenAuth> = Result.failure(IllegalStateException()),
    ) : EmailAccountRepository {
        val services = mutableListOf<String?>()

        override suspend fun requestPasswordReset(actionToken: String, signupService: String?) =
            reset.also { services += signupService }

        override suspend fun signUp(userId: String, planId: String, signupService: String?) =
            signup.also { services += signupService }

        override suspend fun authenticate(actionToken: String, signupService: String?) = auth

        override suspend fun sendPasswordReset(email: String) = Result.success(false)

        override suspend fun changePassword(currentPassword: String, newPassword: String) = Result.success(Unit)
    }

    private class Users(val profile: AccountProfile?) : ConnectorClient {
        override suspend fun syncUser() = Unit
        override suspend fun clearSession() = Unit
        /**
         * Throws when no profile was given, which is how the test drives the login path where the
         * profile fetch fails.
         */
        override suspend fun fetchWith(token: JwtToken) = profile ?: error("no profile")
        override suspend fun login(pseudo: String, pass: String) = null
        override val apolloClient get() = error("no API")
        override suspend fun fetchUser(username: String) = error("no API")
    }

    private val signedOut = object : TokenProvider {
        override suspend fun token(): JwtToken? = null
        override suspend fun refresh(): JwtToken? = null
    }

    /**
     * Connectivity is always reported as available, so online checks never block these flows.
     */
    private fun model(api: Api, profile: AccountProfile? = null) =
        EmailConnectorViewModel(null, api, UserSessionUseCase(Users(profile), signedOut) { true })

    /**
     * Runs one reset with a fixed token and returns the state the model is left in.
     */
    private fun reset(api: Api): ConnectionState = runBlocking {
        model(api).also { resetPassword(it, "tok") }.connectionState.value
    }

    @Test
    fun passwordResetNeedsDataAndAnAction() {
        // Only a successful response whose data holds a non-null value leads to RequestUserAction,
        // and it carries that value.
        assertEquals(
            ConnectionState.RequestUserAction(PasswordResetAction("new-password")),
            reset(Api(reset = Result.success(AccountResponse(PasswordResetData("new-password")))))
        )
        // A null field, null data or a failed call each end in the default Error.
        assertEquals(ConnectionState.Error(), reset(Api(reset = Result.success(AccountResponse(PasswordResetData(null))))))
        assertEquals(ConnectionState.Error(), reset(Api(reset = Result.success(AccountResponse(null)))))
        assertEquals(ConnectionState.Error(), reset(Api()))
    }

    @Test
    fun actionTokenLoginNeedsASessionAndAProfile() = runBlocking {
        val auth = Result.success(ActionTokenAuth(ActionTokenPayload("jwt-1", "u1")))
        val profile = AccountProfile("access-1", mapOf("Email" to "a@b.c"))

        val ok = model(Api(auth = auth), profile)
        var successSeen: ConnectionState? = null
        // The callback records the state at the moment it runs, and InProgress is expected there,
        // so it runs before the state becomes Success.
        ok.onLoginSuccess = { successSeen = ok.connectionState.value }
        ok.loginWithActionToken("tok")
        val success = ok.connectionState.value as ConnectionState.Success
        // The session gets provider "pmc", the jwt from the payload as its token, and the
        // payload's user id.
        assertEquals(listOf("pmc", "jwt-1", "u1"), listOf(success.session.provider, success.session.token?.token, success.session.userId))
        assertEquals(listOf("access-1", "a@b.c"), listOf(success.accessToken, success.email))
        assertEquals(ConnectionState.InProgress, successSeen)

        val noProfile = model(Api(auth = auth))
        noProfile.loginWithActionToken("tok")
        // When the profile fetch throws, a specific error message is set instead of Success.
        assertEquals(ConnectionState.Error("PMC : loginWith action token error"), noProfile.connectionState.value)

        // A payload with no jwt ends in the default Error, even though a profile is available.
        val noToken = model(Api(auth = Result.success(ActionTokenAuth(ActionTokenPayload(null, "u1")))), profile)
        noToken.loginWithActionToken("tok")
        assertEquals(ConnectionState.Error(), noToken.connectionState.value)
    }

    @Test
    fun signupKeepsTheRequestedActionAndEndsIdle() = runBlocking {
        val api = Api(signup = Result.success(SignupResult("confirm-email")))
        val model = SignupViewModel(SignupService("news", "7"), api)
        model.signupRequest("u1", "plan")
        assertEquals("confirm-email", model.actionRequest)
        assertEquals(ConnectionState.IDLE, model.connectionState.value)
        // The service name from SignupService reaches the repository, and the model returns to
        // IDLE after keeping the requested action.
        assertEquals(listOf<String?>("news"), api.services)

        // A result with no action leaves actionRequest null, and the model still ends in IDLE
        // rather than Error.
        val refused = SignupViewModel(null, Api(signup = Result.success(SignupResult(null))))
        refused.signupRequest("u1", "plan")
        assertNull(refused.actionRequest)
        assertEquals(ConnectionState.IDLE, refused.connectionState.value)
    }
}
