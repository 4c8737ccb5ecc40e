// Stands in for Smart AdServer's video player callbacks (not served).
package unnamed;

public interface VideoCallbacks {
}
