// Stands in for Smart AdServer's screen helper (not served).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {
    public static String getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
    }
}
