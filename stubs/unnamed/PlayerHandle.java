// Stands in for Smart AdServer's handle on a video player (not served).
package unnamed;

public class PlayerHandle {
    public Object player;
}
