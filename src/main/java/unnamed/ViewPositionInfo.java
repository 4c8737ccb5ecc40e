/*
 * Immutable record of a view, a float offset and a listener.
 */
package unnamed;

import android.view.View;

public final class ViewPositionInfo {
    public final View view;
    public final float offset;
    public final ViewListener listener;

    public ViewPositionInfo(View view, float percentVisible, float visibleTime, ViewListener viewPositionListener) {
        this.view = view;
        // offset takes visibleTime; percentVisible is accepted but not stored.
        this.offset = visibleTime;
        this.listener = viewPositionListener;
    }
}
