// Stands in for Smart AdServer's rewarded video countdown: the counter and the close button it reveals (not served).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Timer;

public class CountdownView extends FrameLayout {
    public Timer timer;
    public boolean running;
    public long lastTickTime;
    public long remainingMillis;
    public final TextView counterText;
    public final View closeButton;
    public final Animation fadeInAnimation = new AlphaAnimation(0f, 1f);

    public CountdownView(Context context) {
        super(context);
        counterText = new TextView(context);
        closeButton = new View(context);
        addView(counterText);
        addView(closeButton);
    }
}
