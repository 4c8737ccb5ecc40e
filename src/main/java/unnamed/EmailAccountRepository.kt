package unnamed

/** The account API's e-mail calls; `signupService` is the service's string form. */
interface EmailAccountRepository {
    suspend fun requestPasswordReset(actionToken: String, signupService: String?): Result<AccountResponse<PasswordResetData>>

    suspend fun signUp(userId: String, planId: String, signupService: String?): Result<SignupResult>

    /** Exchanges a magic-link action token for a session. */
    suspend fun authenticate(actionToken: String, signupService: String?): Result<ActionTokenAuth>

    /** Mails [email] a link to set a new password; true when the address has an account. */
    suspend fun sendPasswordReset(email: String): Result<Boolean>

    /** Replaces the signed-in account's password, or, after a reset link's check, sets it with that link. */
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<Unit>
}
