package account

import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountResponse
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

    private class Api(
        val reset: Result<AccountResponse<PasswordResetData>> = Result.failure(IllegalStateException()),
        val signup: Result<SignupResult> = Result.failure(IllegalStateException()),
    ) : EmailAccountRepository {
        val services = mutableListOf<String?>()

        override suspend fun requestPasswordReset(actionToken: String, signupService: String?) =
            reset.also { services += signupService }

        override suspend fun signUp(userId: String, planId: String, signupService: String?) =
            signup.also { services += signupService }
    }

    private fun reset(api: Api): ConnectionState = runBlocking {
        EmailConnectorViewModel(null, api).also { resetPassword(it, "tok") }.connectionState.value
    }

    @Test
    fun passwordResetNeedsDataAndAnAction() {
        assertEquals(
            ConnectionState.RequestUserAction(PasswordResetAction("new-password")),
            reset(Api(reset = Result.success(AccountResponse(PasswordResetData("new-password")))))
        )
        assertEquals(ConnectionState.Error(), reset(Api(reset = Result.success(AccountResponse(PasswordResetData(null))))))
        assertEquals(ConnectionState.Error(), reset(Api(reset = Result.success(AccountResponse(null)))))
        assertEquals(ConnectionState.Error(), reset(Api()))
    }

    @Test
    fun signupKeepsTheRequestedActionAndEndsIdle() = runBlocking {
        val api = Api(signup = Result.success(SignupResult("confirm-email")))
        val model = SignupViewModel(SignupService("news", "7"), api)
        model.signupRequest("u1", "plan")
        assertEquals("confirm-email", model.actionRequest)
        assertEquals(ConnectionState.IDLE, model.connectionState.value)
        assertEquals(listOf<String?>("news"), api.services)

        val refused = SignupViewModel(null, Api(signup = Result.success(SignupResult(null))))
        refused.signupRequest("u1", "plan")
        assertNull(refused.actionRequest)
        assertEquals(ConnectionState.IDLE, refused.connectionState.value)
    }
}
