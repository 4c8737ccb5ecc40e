// Stands in for Smart AdServer's core SDK context (not served): the handler its work is posted to,
// the application context and the advertising id provider.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdSdkContext {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdSdkContext() {
    }

    public static Handler getHandler() {
        return handler;
    }

    /** The application context; null until {@link #initialize} has run. */
    public static Context context;

    /** The app's advertising id provider, when it set one: asked by reflection for getAdvertisingID(Context). */
    public static Object advertisingProvider;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
