// Stands in for Smart AdServer's logger (not served).
package unnamed;

import android.util.Log;

public class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();

    public static LogProvider get() {
        return INSTANCE;
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
