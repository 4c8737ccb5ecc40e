// Stands in for Smart AdServer's MRAID controller (not served): closing the ad hides its view.
package unnamed;

import android.view.View;

public class MraidController {
    private final View adView;

    public MraidController(View adView) {
        this.adView = adView;
    }

    public void close() {
        adView.setVisibility(View.GONE);
    }
}
