/*
 * Builds a TokenResponse from the user record fetched for the request's username, defaulting
 * absent profile flags to false and absent categories to an empty list.
 */
package unnamed

internal class AdResponseMapper(
    private val userSessionUseCase: UserSessionUseCase,
    private val request: LoginRequest
) {
    /**
     * Throws ClassCastException unless the request is a UsernameLoginRequest.
     */
    suspend fun map(): TokenResponse {
        // Fetch user data
        val userResponse = userSessionUseCase.userOperations.fetchUser((request as UsernameLoginRequest).username)
        // Null data throws IllegalStateException; null category entries are dropped.
        val data = checkNotNull(userResponse.data) { "Invalid response" }

        // Create TokenResponse
        return TokenResponse(
            id = data.id,
            name = data.profile?.displayName,
            email = data.profile?.email,
            token = data.token,
            username = data.username,
            phoneNumber = data.phone,
            role = data.role,
            verified = data.profile?.verified ?: false,
            premium = data.profile?.premium ?: false,
            subscriptions = data.categories?.filterNotNull() ?: emptyList()
        )
    }
}
