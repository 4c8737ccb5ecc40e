// Stands in for the Open Measurement SDK's state-publish tasks (not served): kind 1 publishes the
// state to the listed ad sessions, kind 0 removes it. Measurement is not rebuilt, so the task only
// reports what it would publish.
package unnamed

import android.util.Log
import java.util.HashSet
import org.json.JSONObject

class QueueTask(holder: TaggedHolder, ids: HashSet<*>?, json: JSONObject, timestamp: Long, private val kind: Int) :
    ReportEventBase(holder, ids, json, timestamp), Runnable {
    override fun run() {
        Log.d("OMIDPublisher", (if (kind == 1) "update " else "remove ") + ids.size + " sessions at " + timestamp)
    }
}
