/*
 * LinearLayout base that installs a foreground drawable read from one styled attribute, but only
 * for apps targeting an SDK below 23. Every other override defers to LinearLayout, except that it
 * reports no overlapping rendering and verifyDrawable also accepts null.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ForegroundLinearLayout extends LinearLayout {

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new Rect();
        // At targetSdkVersion 23 or above the attribute is never read and no foreground is set
        // here.
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{16843017});
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            if (drawable != null) {
                setForeground(drawable);
            }
            // The TypedArray is recycled whether or not a drawable was found, as the platform
            // requires after obtainStyledAttributes.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);

    }

    @Override
    public final boolean verifyDrawable(Drawable drawable) {
        // Returns true for null as well as for any drawable the parent already recognizes.
        return super.verifyDrawable(drawable) || drawable == null;
    }
}
