package unnamed

import android.content.Context

/** What every connect SDK connector is built with. */
class ConnectorDependencies(val context: Context, val authProvider: SessionAuthProvider) {
    /** The account API client every connector's session is opened on: the app's one. */
    val account: AccountApiClient
        get() = ServiceRegistry.get().sessionStore
}
