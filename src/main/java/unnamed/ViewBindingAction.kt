/*
 * Starts the host binding on the main dispatcher and clears the registry of a ViewHost's view. It
 * then returns the binding's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ViewBindingAction(
    private val owner: ViewModelOwner,
    private val host: ViewBridge
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val deferred = scope.async(Dispatchers.Main.immediate) {
            HostBindingAction(owner, host)()
        }
        // With Main.immediate, the binding may already be running when this clear happens, if the
        // caller is on the main thread.
        when (val hostView = host.context) {
            is ViewHost -> ViewRegistry.from(hostView.view).clear()
            else -> {}
        }
        return deferred.await()
    }
}
