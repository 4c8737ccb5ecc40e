// Stands in for Smart AdServer's playback controller: refreshes its state on each update (not served).
package unnamed;

public interface PlaybackController {
    void onUpdate();
}
