/*
 * Returns the connect manager, failing when the SDK isn't initialized.
 */
package unnamed

object ConnectSdk {
    fun manager(): TorviToManager {
        check(TorviToManager.initialized) { "connect SDK not initialized" }
        return TorviToManager.instance
    }
}
