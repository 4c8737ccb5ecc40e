// Stands in for Smart AdServer's video ad player view (not served): the player inside an ad view,
// with the overlay drawn over the video and the task that takes the player out of its parent.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaPlayerCore extends FrameLayout {
    public final View overlayView;
    public boolean hideOverlay;
    public final AdViewManager adViewManager;
    public final AdViewRemovalTask removalTask;

    public MediaPlayerCore(Context context, AdViewManager adViewManager) {
        super(context);
        this.adViewManager = adViewManager;
        this.overlayView = new View(context);
        addView(overlayView);
        this.removalTask = new AdViewRemovalTask(this);
    }

    /** Set once a 360-video renderer has made the surface this player draws into. */
    public boolean surfaceReady;

    public static void notifySurfaceReady(MediaPlayerCore player) {
        player.surfaceReady = true;
    }
}
