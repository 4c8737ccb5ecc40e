// Stands in for Smart AdServer's video player controls (not served).
package unnamed;

import android.view.View;

public class PlayerControls {
    public View controlBar;
    public View overlayButton;
    public boolean showControls;
    public boolean suppressed;
    public boolean allowed;
    public boolean blocked;

    public boolean isBlocked() {
        return blocked;
    }
}
