/*
 * View operations that forward each call to the matching View method for transition visibility,
 * transition alpha, matrix conversion and bounds; the class holds no state.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class TransitionViewOps extends ViewOpsBase {
    @Override
    public final void setVisibility(View v, int value) {
        v.setTransitionVisibility(value);
    }

    @Override
    public final float getAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public final void setAlpha(View v, float alpha) {
        // Transition alpha is kept apart from the view's regular alpha, so the normal alpha value
        // is left as it is.
        v.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformToGlobal(View v, Matrix matrix) {
        v.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View v, Matrix matrix) {
        v.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setBounds(View v, int left, int top, int right, int bottom) {
        // Sets all four edges in a single call instead of one call per edge.
        v.setLeftTopRightBottom(left, top, right, bottom);
    }
}
