/*
 * Sends a signup request with email, user and preferedMode's string form or null, then converts
 * the executed response.
 */
package unnamed

import com.torvito.android.v4.model.SignupService

suspend fun AuthRepository.signupCoroutine(
    email: String,
    user: String,
    preferedMode : SignupService?
) : Result<Any?> {
    val token = preferedMode?.let { it.toString() }
    return ViewMessages.toResult(service.api.createSignupRequest(SignupRequest(email, user, token.wrap())).execute())
}
