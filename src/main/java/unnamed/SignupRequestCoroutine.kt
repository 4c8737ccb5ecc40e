/*
 * Runs one signup request. It moves connectionState to InProgress, then to RequestUserAction or
 * Error, then to IDLE.
 */
package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/**
 * Sends the signup request and publishes the resulting [ConnectionState]s.
 */
suspend fun SignupViewModel.signupRequest(
    userId: String, planId: String
) {

    connectionState.value = ConnectionState.InProgress

    val res = repository.signUp(userId, planId, signupService?.toString())
    val error = res.exceptionOrNull()

    when (error) {
        null -> {

            res.getOrThrow().actionRequest?.let {
                actionRequest = it
                connectionState.value =
                    ConnectionState.RequestUserAction(RequestUserAction.DEFAULT)

            } ?: let {
                // A successful response with no actionRequest is still reported as an Error with
                // no message.
                connectionState.value = ConnectionState.Error()
            }

        }

        else -> {
            connectionState.value = ConnectionState.Error(error.message)
        }
    }

    // Set on every path, so IDLE always follows the result state.
    connectionState.value = ConnectionState.IDLE

}
