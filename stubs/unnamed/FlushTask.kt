// Stands in for the Open Measurement SDK's empty-state task (not served). Measurement is not
// rebuilt, so the task only reports the flush.
package unnamed

import android.util.Log

class FlushTask(holder: TaggedHolder) : BackgroundTask(holder), Runnable {
    override fun run() {
        Log.d("OMIDPublisher", "flush")
    }
}
