// Stands in for the unidentified library's task manager that DispatchAction hands its tasks to:
// the dispatcher that runs them.
package unnamed

class TaskManager(val dispatcher: Dispatcher) {
    fun interface Dispatcher {
        suspend fun dispatch(task: DispatchTask)
    }
}
