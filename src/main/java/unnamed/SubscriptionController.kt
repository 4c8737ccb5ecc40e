/*
 * Links a subscription provider to its account store. It reads the connected account's provider
 * name and uses it to check, refresh and observe the stored subscription token. Construction
 * evaluates the active-session state, starts an observer job on the IO dispatcher, and triggers a
 * bookmark sync if a subscription already exists. observeSubscription shares the current account's
 * state changes and maps only the latest one through SubscriptionStateBlock.
 */
package unnamed

import android.app.Activity
import com.torvito.android.v4.model.SignupService

class SubscriptionController(
    val pmc: SubscriptionProvider,
    val syncBookmarkWorker: BookmarkSyncWorker,
    val refreshSubscriptionState: RefreshSubscriptionState,
    val clearSubscriptionState: ClearSubscriptionState
) : AccountHelper {
    /**
     * The cast runs at construction, so passing any provider that is not a
     * DefaultSubscriptionProvider throws ClassCastException here.
     */
    val scope = CoroutineUtils.runBlocking((pmc as DefaultSubscriptionProvider).hasActiveSession())
    val subscriptionFlowScope = CoroutineScopeHolder(scope)

    override var subscriptionOrigin: DefaultSettings2? = null

    /** The subscription screen that shows the paywall, while it does. */
    var host: Activity? = null

    /**
     * Runs after scope and subscriptionFlowScope, since they are declared above it; the observer
     * job is launched before the sync check.
     */
    init {
        // Observes the subscription on the IO scope
        CoroutineScopes.create(AppContainer.ioDispatcher).launchJob(block = SubscriptionObserverBlock(this))

        // The sync is triggered only when there is an active session and a token is stored for the
        // current provider.
        if (hasSubscription()) syncBookmarkWorker.trigger()
    }

    /**
     * Evaluated on every read. It gives an empty string when there is no current account or the
     * provider name is null, and throws if the account is not a ConnectedAccount.
     */
    val connectProvider: String
        get() {
            val store = (pmc as DefaultSubscriptionProvider).accountStore
            val account = store.currentAccount()
            return (account as ConnectedAccount?)?.provider?.name ?: ""
        }

    suspend fun refreshSubscription(): Any? =
        (pmc as DefaultSubscriptionProvider).accountStore.fetchToken(connectProvider)

    fun hasSubscription(): Boolean = (pmc as DefaultSubscriptionProvider).let {
        // The && skips the token lookup when there is no active session.
        it.hasActiveSession() && it.accountStore.hasStoredToken(connectProvider)
    }

    fun observeSubscription(): TransformedFlow {
        val store = (pmc as DefaultSubscriptionProvider).accountStore
        // Falls back to a default flow when no account or no state flow is available
        val states = store.currentAccount()?.stateChanges() ?: BlockFlow(EmptyStateBlock(1, null))
        // Each call creates a new IO-dispatcher scope to share the state flow in, so repeated
        // calls do not share one upstream.
        val shared = shareAsState(states, CoroutineScopes.create(AppContainer.ioDispatcher))
        return switchMapLatest(SubscriptionStateBlock(this), shared)
    }

    fun dispatchSignupAction(
        launcher: ActivityLauncher,
        primaryFlag: Boolean = false,
        secondaryFlag: Boolean = false,
        service: SignupService? = null
    ) {
        launcher.launch(AnalyticsData(primaryFlag, secondaryFlag, service, 28))
    }
}
