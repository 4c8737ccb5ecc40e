// Stands in for Smart AdServer's listener of a video ad's playback events (not served).
package unnamed;

public interface PlaybackListener {
    void onPlaybackEvent(PlaybackEvent event);
}
