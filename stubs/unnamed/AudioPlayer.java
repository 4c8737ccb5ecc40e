// Stands in for the Smart AdServer video player's audio player (not served): the media player
// whose volume a DeferredUpdate sets; null until a player is attached.
package unnamed;

import android.media.MediaPlayer;

public class AudioPlayer {
    public MediaPlayer player;
}
