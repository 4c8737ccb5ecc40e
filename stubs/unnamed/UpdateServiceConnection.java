// Stands in for Play's connection to its in-app update service (obfuscated in the served
// app-update library): requests run on the connection's own thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class UpdateServiceConnection {
    private Handler handler;

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
