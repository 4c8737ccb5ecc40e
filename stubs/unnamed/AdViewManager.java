// Stands in for Smart AdServer's ad view (not served): the view that holds the ad's video player
// and runs its queued view tasks on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class AdViewManager extends FrameLayout {
    public MediaPlayerCore player;
    /** Tasks posted and not yet run; a task taken out of this list before its turn is dropped. */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    private final MraidController mraidController = new MraidController(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdViewManager(Context context) {
        super(context);
    }

    public void post(Runnable task, boolean atFront) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
        Runnable step = () -> {
            boolean queued;
            synchronized (pendingTasks) {
                queued = pendingTasks.remove(task);
            }
            if (queued) task.run();
        };
        if (atFront) mainHandler.postAtFrontOfQueue(step);
        else mainHandler.post(step);
    }

    public MraidController getMRAIDController() {
        return mraidController;
    }
}
