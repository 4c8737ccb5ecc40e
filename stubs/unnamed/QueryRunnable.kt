// Stands in for the Facebook SDK's R8-merged runnable; kind 16 loads the suggested-events
// settings of ProductionEventsManager on the SDK's executor.
package unnamed

class QueryRunnable(private val kind: Int) : Runnable {
    override fun run() {
        ProductionEventsManager.loadSettings()
    }
}
