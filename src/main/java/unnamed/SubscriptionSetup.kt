package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Refreshes the subscription state once as the app starts. */
class SubscriptionSetup(application: Application, refreshSubscriptionState: RefreshSubscriptionState) {
    init {
        CoroutineScope(AppContainer.ioDispatcher).launch { refreshSubscriptionState.refresh() }
    }
}
