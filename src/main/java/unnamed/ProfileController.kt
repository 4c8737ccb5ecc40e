package unnamed

import java.io.IOException

/** Loads the signed-in user's profile from the account API. */
class ProfileController {
    suspend fun o(): AccountProfile {
        val store = ServiceRegistry.sessionStore
        return store.fetchWith(store.token() ?: throw IOException("not signed in"))
    }
}
