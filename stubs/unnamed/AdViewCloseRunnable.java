// Stands in for Smart AdServer's close-button task (not served): kind 0, posted by an
// ExpandAnimationListener once its player fills the ad, hides that player's overlay.
package unnamed;

import android.view.View;

public class AdViewCloseRunnable implements Runnable {
    private final ExpandAnimationListener listener;

    public AdViewCloseRunnable(ExpandAnimationListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((MediaPlayerCore) listener.target).overlayView.setVisibility(View.GONE);
    }
}
