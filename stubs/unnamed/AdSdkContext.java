// Stands in for Smart AdServer's core SDK context (not served): the handler its work is posted to.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AdSdkContext {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdSdkContext() {
    }

    public static Handler getHandler() {
        return handler;
    }
}
