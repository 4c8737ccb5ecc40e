// Stands in for Smart AdServer's ad overlay panel (not served).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOverlayView extends FrameLayout {
    public AdOverlayView(Context context) {
        super(context);
    }

    public void activate() {
        setVisibility(VISIBLE);
        bringToFront();
    }
}
