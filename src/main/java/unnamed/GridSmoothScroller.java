/*
 * Smooth scroller for a leanback GridLayoutManager that picks its direction from the sign of
 * pendingPosition rather than from a known child position. The constructor sets the target
 * position to -2. computeScrollVectorForPosition returns a unit vector along the horizontal axis
 * when layoutManager.d is 0 and along the vertical axis otherwise. onScrollFinished clears
 * pendingPosition, then passes the view at the target position, if any, to layoutManager.R.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.leanback.widget.GridLayoutManager;

public final class GridSmoothScroller extends GridScrollerBase {
    public final GridLayoutManager layoutManager;
    public final boolean fromStart;
    public int pendingPosition;

    public GridSmoothScroller(GridLayoutManager layoutManager, int pendingPosition, boolean fromStart) {
        super(layoutManager);
        this.layoutManager = layoutManager;
        this.pendingPosition = pendingPosition;
        this.fromStart = fromStart;
        this.setTargetPosition(-2);
    }

    @Override
    public final void onScrollFinished() {
        super.onScrollFinished();
        // Once pendingPosition is zero, any later computeScrollVectorForPosition call returns
        // null.
        this.pendingPosition = 0;
        View root = this.findViewByPosition(this.getTargetPosition());
        if (root != null) {
            this.layoutManager.R(root, true);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int target) {
        if (this.pendingPosition == 0) {
            return null;
        }
        // Direction flips when the layout flag 0x40000 is set.
        boolean off = (this.layoutManager.m & 262144) != 0 ? this.pendingPosition > 0 : this.pendingPosition < 0;
        // Example: with the flag clear and pendingPosition -3, off is true and n is -1; with the
        // flag set, pendingPosition 3 also gives -1.
        int n = off ? -1 : 1;
        if (this.layoutManager.d == 0) {
            return new PointF((float)n, 0.0f);
        }
        return new PointF(0.0f, (float)n);
    }
}
