// Stands in for Smart AdServer's registry of measured ad views (not served). The stand-in runs no
// Open Measurement session, so it holds no measured views.
package unnamed;

import android.view.View;
import java.util.WeakHashMap;

public final class SasAdRegistry {
    private static final SasAdRegistry instance = new SasAdRegistry();
    private final WeakHashMap<View, MeasuredAdSurface> surfaces = new WeakHashMap<>();

    public static SasAdRegistry getInstance() {
        return instance;
    }

    public synchronized MeasuredAdSurface find(View adView) {
        return adView == null ? null : surfaces.get(adView);
    }
}
