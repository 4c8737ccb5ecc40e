// Stands in for Smart AdServer's video view of the native video player: plays or pauses (not served).
package unnamed;

import android.content.Context;
import android.widget.VideoView;

public class PlayerVideoView extends VideoView {
    public PlayerVideoView(Context context) {
        super(context);
    }

    /** 1 pauses, anything else plays. */
    public void setPlaybackState(int state) {
        if (state == 1) pause();
        else start();
    }
}
