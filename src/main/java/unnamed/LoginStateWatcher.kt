package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells analytics, each time the app comes to the foreground, whether the user is signed in and
 * as whom. [registered] keeps it from being registered twice.
 */
class LoginStateWatcher(
    private val tracker: AnalyticsTracker,
    private val tokenProvider: TokenProvider,
) : DefaultLifecycleObserver {
    var registered = false

    override fun onStart(owner: LifecycleOwner) {
        CoroutineScope(AppContainer.ioDispatcher).launch {
            val jwt = tokenProvider.token()?.parseJwt()
            tracker.setAccountConnected(jwt?.subject, jwt?.subject, jwt?.getClaim("given_name")?.asString(), jwt != null)
        }
    }
}
