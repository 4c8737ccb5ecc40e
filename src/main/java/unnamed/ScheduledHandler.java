/*
 * Bundles an owner with a Handler and a ScheduledCallback bound to this object.
 */
package unnamed;

import android.os.Handler;

public final class ScheduledHandler {
    public final HandlerOwner parent;
    public final Handler handler;
    public final ScheduledCallback callback;

    public ScheduledHandler(HandlerOwner parent) {
        this.parent = parent;
        // The no-argument Handler binds to the calling thread's Looper, so construction needs a
        // thread that has one.
        this.handler = new Handler();
        this.callback = new ScheduledCallback(this);
    }
}
