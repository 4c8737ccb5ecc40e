// Stands in for Smart AdServer's R8-merged animator listener (not served): kind 0 animates the
// renderer's roll angle, kind 1 its tilt angle.
package unnamed;

import android.animation.ValueAnimator;

public final class OrientationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SphereRenderer renderer;
    private final int kind;

    public OrientationUpdateListener(SphereRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            renderer.rotationAngle = value;
        } else {
            renderer.tiltAngle = value;
        }
    }
}
