// Stands in for Firebase Performance's transport step (renamed in the shrunk build): hands a trace
// metric on to the library's TransportManager.
package unnamed

import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

class EventRecorder(private val transport: TransportManager = TransportManager.getInstance()) {
    fun record(metric: TraceMetric, appState: ApplicationProcessState) = transport.log(metric, appState)
}
