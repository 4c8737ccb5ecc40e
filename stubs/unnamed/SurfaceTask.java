// Stands in for Smart AdServer's task that puts the video surface in the player (not served).
package unnamed;

public class SurfaceTask {
    public NativeVideoPlayer player;
}
