package unnamed

/** Google sign-in, for the app's OAuth web client. */
data class GoogleProvider(val webClientId: String) : AuthProvider
