// Stands in for Smart AdServer's holder of a video ad's playback (not served): its player and the
// volume saved while muted (-1 when none is saved).
package unnamed;

public class PlaybackHolder {
    public final MediaClock player = new MediaClock();
    public float savedVolume = -1.0f;
}
