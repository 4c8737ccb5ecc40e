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

    public final OverlayManager overlayManager = new OverlayManager();
    private WebViewContainer primaryContainer;
    private WebViewContainer secondaryContainer;
    private AdWebView webView;
    private AdWebView secondaryWebView;
    public boolean expanded;
    public ExposureInfo exposure;
    public AdElement renderedElement;

    public WebViewContainer getPrimaryContainer() {
        if (primaryContainer == null) primaryContainer = new WebViewContainer(getContext());
        return primaryContainer;
    }

    public WebViewContainer getSecondaryContainer() {
        if (secondaryContainer == null) secondaryContainer = new WebViewContainer(getContext());
        return secondaryContainer;
    }

    public AdWebView getWebView() {
        if (webView == null) webView = new AdWebView(getContext());
        return webView;
    }

    public AdWebView getSecondaryWebView() {
        if (secondaryWebView == null) secondaryWebView = new AdWebView(getContext());
        return secondaryWebView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onExposureChange(ExposureInfo exposure) {
        this.exposure = exposure;
    }

    public void injectJavaScript(String script) {
        getWebView().evaluateJavascript(script, null);
    }

    /** Shows the element; the listener hears of it when given as a Runnable. */
    public void renderAdElement(AdElement element, Object listener, boolean replace) {
        if (replace || renderedElement == null) renderedElement = element;
        setVisibility(VISIBLE);
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }
}
