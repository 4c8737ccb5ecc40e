// Stands in for the R8-merged Firebase Sessions callback that MessengerQueue builds: the
// connection to the sessions service, which hands the queue the service's Messenger while bound.
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

class QueueCallback(private val queue: MessengerQueue, @Suppress("UNUSED_PARAMETER") kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        queue.messenger = Messenger(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        queue.messenger = null
    }
}
