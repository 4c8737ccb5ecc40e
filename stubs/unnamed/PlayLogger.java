// Stands in for Play's logger (obfuscated in the served app-update library): formats messages with
// its tag and writes them to the "PlayCore" log.
package unnamed;

import android.util.Log;
import java.util.Locale;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, message, args));
    }

    public static String format(String tag, String message, Object... args) {
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] "
                + tag + " : " + (args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
