// Stands in for Smart AdServer's exposure tracker: the share of its view that shows on screen (not served).
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ExposureTracker {
    public final View view;
    public ExposureListener listener;
    public ExposureInfo lastExposure;

    public ExposureTracker(View view) {
        this.view = view;
    }

    public ExposureInfo computeExposure() {
        Rect visible = new Rect();
        boolean shown = view.isShown() && view.getGlobalVisibleRect(visible);
        double area = (double) view.getWidth() * view.getHeight();
        double share = shown && area > 0 ? visible.width() * (double) visible.height() / area : 0.0;
        return new ExposureInfo(share, shown);
    }
}
