// Stands in for Smart AdServer's playback view: advances on each tick (not served).
package unnamed;

public interface PlaybackView {
    void onTick();
}
