// Stands in for Smart AdServer's MRAID controller (not served): closing the ad hides its view; it
// keeps the ad's MRAID state and orientation and tells the page its size.
package unnamed;

import android.view.View;

public class MraidController {
    public final AdViewManager adView;
    public String orientation;
    public String currentState = "loading";

    public MraidController(AdViewManager adView) {
        this.adView = adView;
    }

    public void close() {
        adView.setVisibility(View.GONE);
    }

    public String getState() {
        return currentState;
    }

    public void refreshProperties() {
        adView.injectJavaScript("if (typeof mraid != 'undefined') mraid.setOrientationProperties(\"" + orientation + "\")");
    }

    public void updateSize(int width, int height) {
        adView.injectJavaScript("if (typeof mraid != 'undefined') mraid.setSize(" + width + ", " + height + ")");
    }
}
