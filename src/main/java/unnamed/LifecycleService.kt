/*
 * Turns Service callbacks into lifecycle events by posting them through the dispatcher, whose
 * registry backs the lifecycle property. Each event is posted before the superclass call.
 * Observers see ON_CREATE, then ON_START from either onStart or onBind, and finally ON_STOP
 * followed by ON_DESTROY in onDestroy.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class LifecycleService : Service(), LifecycleOwner {
    val dispatcher = LifecycleDispatcher(/* provider = */ this)

    /**
     * Every read casts the dispatcher's registry to LifecycleRegistry.
     */
    final override val lifecycle: Lifecycle
        get() = dispatcher.registry as LifecycleRegistry

    override fun onCreate() {
        dispatcher.postEvent(LifecycleEvent.ON_CREATE)
        super.onCreate()
    }

    @Deprecated("Deprecated in Java")
    final override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.postEvent(LifecycleEvent.ON_START)
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        dispatcher.postEvent(LifecycleEvent.ON_START)
        // No binder is returned, so clients that bind get no interface.
        return null
    }

    override fun onDestroy() {
        dispatcher.postEvent(LifecycleEvent.ON_STOP)
        dispatcher.postEvent(LifecycleEvent.ON_DESTROY)
        super.onDestroy()
    }
}
