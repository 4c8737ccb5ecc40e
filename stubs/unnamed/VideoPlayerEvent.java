// Stands in for Smart AdServer's video player event (not served).
package unnamed;

public enum VideoPlayerEvent {
    PAUSE
}
