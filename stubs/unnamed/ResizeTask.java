// Stands in for Smart AdServer's task that lays out the close area in its frame (not served).
package unnamed;

public class ResizeTask implements Runnable {
    private final CloseArea closeArea;
    private final int x;
    private final int y;

    public ResizeTask(CloseArea closeArea, int x, int y, int kind) {
        this.closeArea = closeArea;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        closeArea.layout(x, y, x + closeArea.frameWidth, y + closeArea.frameHeight);
    }
}
