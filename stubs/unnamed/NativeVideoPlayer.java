// Stands in for Smart AdServer's native video player: its playback state, surface and listener (not served).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeVideoPlayer {
    public final Object lock = new Object();
    public final Context context;
    public final ViewGroup rootLayout;
    public final PlayerVideoView videoView;
    public State state;
    public boolean pausedByUser;
    public EventListener eventListener;
    public View videoSurface;
    public FrameLayout surfaceFrame;

    public NativeVideoPlayer(Context context, ViewGroup rootLayout, PlayerVideoView videoView) {
        this.context = context;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }

    public void updateControls() {
        videoView.setKeepScreenOn(state != null && state.playing);
    }

    public static class State {
        public boolean playing;
    }

    public interface EventListener {
        void onEvent(VideoPlayerEvent event);
    }
}
