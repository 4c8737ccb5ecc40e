// Stands in for Smart AdServer's close button (not served).
package unnamed;

import android.content.Context;
import android.view.View;

public class CloseButton extends View {
    public CloseButton(Context context) {
        super(context);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }
}
