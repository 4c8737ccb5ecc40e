// Stands in for the Facebook SDK's R8-merged runnable; kind 16 loads the suggested-events
// settings of ProductionEventsManager on the SDK's executor. Kinds 7 (advanced-matching rules) and
// 13 (on-device models) load theirs from the app's fetched settings, which this build never has.
package unnamed

class QueryRunnable(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 16) ProductionEventsManager.loadSettings()
    }
}
