// Stands in for the player inside Smart AdServer's video ad player (not served): the position in
// the current window, the window, and the volume.
package unnamed;

public class MediaClock {
    public float volume = 1.0f;
    public boolean playing;
    private long position;
    private int windowIndex;

    public long getCurrentPosition() {
        return position;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public void seekTo(int windowIndex, long position) {
        this.windowIndex = windowIndex;
        this.position = position;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
