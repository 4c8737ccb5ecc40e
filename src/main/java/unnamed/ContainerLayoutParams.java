/*
 * Layout parameters that add a mutable childState slot to BaseLayoutParams; each constructor just
 * forwards to the matching super constructor, covering explicit size, XML attributes and copying
 * existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContainerLayoutParams extends BaseLayoutParams {
    public ChildState childState;

    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }

    public ContainerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ContainerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ContainerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
