// Stands in for Smart AdServer's task that pauses the native video (not served).
package unnamed;

public class PauseTask {
    public NativeVideoPlayer player;
}
