// Stands in for Smart AdServer's close area drawn over a resized ad (not served).
package unnamed;

import android.content.Context;
import android.view.View;

public class CloseArea extends View {
    public int frameWidth;
    public int frameHeight;

    public CloseArea(Context context) {
        super(context);
    }
}
