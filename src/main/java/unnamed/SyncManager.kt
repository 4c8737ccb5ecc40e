/*
 * Holds an account manager, sync scheduler and handler set; no members.
 */
package unnamed

class SyncManager(
    private val accountManager: AccountManager,
    private val syncScheduler: SyncScheduler,
    private val handlers: Set<Any>
)
