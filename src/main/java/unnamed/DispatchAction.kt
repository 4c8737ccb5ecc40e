/*
 * Dispatches a DispatchTask built with the manager and 6 through the manager's dispatcher.
 */
package unnamed

class DispatchAction(
    private val manager: TaskManager
) {
    suspend operator fun invoke() {
        manager.dispatcher.dispatch(DispatchTask(manager, 6))
    }
}
