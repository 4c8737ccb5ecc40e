// Stands in for the Smart AdServer video player's surface view (not served): a SurfaceView that
// keeps the size of the video it shows.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {
    public int videoWidth;
    public int videoHeight;

    public VideoSurfaceView(Context context) {
        super(context);
    }
}
