// Stands in for Smart AdServer's view-removal task (not served): takes a view out of its parent.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AdViewRemovalTask implements Runnable {
    private final View view;

    public AdViewRemovalTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
