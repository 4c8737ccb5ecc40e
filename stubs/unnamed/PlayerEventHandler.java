// Stands in for Smart AdServer's video ad player event handler (not served): player events and
// tasks go to the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PlayerEventHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void post(Runnable task, boolean atFront) {
        if (atFront) {
            handler.postAtFrontOfQueue(task);
        } else {
            handler.post(task);
        }
    }
}
