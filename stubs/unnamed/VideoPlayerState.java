// Stands in for Smart AdServer's video player state: its media player and last position (not served).
package unnamed;

import android.media.MediaPlayer;

public class VideoPlayerState {
    public MediaPlayer mediaPlayer;
    public int position;
}
