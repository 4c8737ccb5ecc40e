// Stands in for Smart AdServer's ad view (not served): the view that holds the ad's video player
// and runs its queued view tasks on the main thread; it reports the ad views added to and removed
// from it, and its visibility to its viewability tracker, which tells the attached listeners.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class AdViewManager extends FrameLayout {
    public MediaPlayerCore player;
    /** Tasks posted and not yet run; a task taken out of this list before its turn is dropped. */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    private final MraidController mraidController = new MraidController(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SasEventListener> listeners = new ArrayList<>();
    public AdViewabilityTracker viewTracker;
    public View measuredAdView;
    public boolean isDestroyed;
    public int parallaxMarginTop;
    public int parallaxMarginBottom;
    public int parallaxOffset;
    public int refreshInterval;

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

    public void postAction(Runnable task, boolean atFront) {
        post(task, atFront);
    }

    public void attachListener(SasEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Hands an event to each attached listener. */
    public void dispatch(SasEvent event) {
        List<SasEventListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (SasEventListener listener : current) {
            listener.onEvent(event);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        onViewAttached(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        onViewDetached(child);
    }

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }

    public void onAdDestroyed() {
        isDestroyed = true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        onVisibilityChanged(visibility);
    }

    public void onVisibilityChanged(int visibility) {
        if (viewTracker != null) viewTracker.update(visibility == View.VISIBLE);
    }

    public AdFormat getExpectedFormatType() {
        return AdFormat.UNKNOWN;
    }

    public void setParallaxMarginTop(int marginTop) {
        parallaxMarginTop = marginTop;
    }

    public void setParallaxMarginBottom(int marginBottom) {
        parallaxMarginBottom = marginBottom;
    }

    public void setParallaxOffset(int offset) {
        parallaxOffset = offset;
    }

    public void setRefreshIntervalImpl(int interval) {
        refreshInterval = interval;
    }
}
