// Stands in for Smart AdServer's rewarded video layout (not served).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class RewardedVideoLayout extends FrameLayout {
    public final EndCardView endCardView;

    public RewardedVideoLayout(Context context) {
        super(context);
        endCardView = new EndCardView(context);
        addView(endCardView);
    }
}
