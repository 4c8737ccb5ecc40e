// Stands in for Smart AdServer's resize helper of an MRAID ad: the resized frame and its close area (not served).
package unnamed;

import android.view.View;

public class ResizeHelper {
    public final View container;
    public CloseArea closeArea;
    public int left;
    public int top;
    public int width;
    public int height;

    public ResizeHelper(View container) {
        this.container = container;
    }

    public void computeFrame() {
        width = container.getWidth();
        height = container.getHeight();
        left = container.getLeft();
        top = container.getTop();
    }
}
