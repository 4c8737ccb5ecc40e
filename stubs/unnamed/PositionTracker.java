// Stands in for Smart AdServer's tracker of a video ad's position (not served), in milliseconds.
package unnamed;

public class PositionTracker {
    public int currentPosition;

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
