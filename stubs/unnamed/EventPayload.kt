// Stands in for Firebase Performance's pending log entry (renamed in the shrunk build): a metric
// and the application state it was taken in.
package unnamed

import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

class EventPayload(val metric: TraceMetric, val appState: ApplicationProcessState)
