// Stands in for Smart AdServer's video ad player view (not served): the player inside an ad view,
// with the overlay drawn over the video and the task that takes the player out of its parent, and
// the playback state that the player's tasks read and set under its lock.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MediaPlayerCore extends FrameLayout {
    public final View overlayView;
    public boolean hideOverlay;
    public final AdViewManager adViewManager;
    public final AdViewRemovalTask removalTask;
    public final Object lock = new Object();
    public final PlayerSettings settings = new PlayerSettings();
    public final PlayerEventHandler eventHandler = new PlayerEventHandler();
    public final PositionTracker positionTracker = new PositionTracker();
    public PlaybackHolder playback = new PlaybackHolder();
    public PlaybackListener listener;
    public boolean rewound;
    public boolean prepared;
    public boolean surfaceReady;
    public boolean startPending;

    public MediaPlayerCore(Context context, AdViewManager adViewManager) {
        super(context);
        this.adViewManager = adViewManager;
        this.overlayView = new View(context);
        addView(overlayView);
        this.removalTask = new AdViewRemovalTask(this);
    }

    public void startPlayback() {
        startPending = false;
        playback.player.playing = true;
    }

    public static void notifySurfaceReady(MediaPlayerCore player) {
        player.surfaceReady = true;
        if (player.startPending) {
            player.startPlayback();
        }
    }
}
