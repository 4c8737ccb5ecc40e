// Stands in for Smart AdServer's viewability tracker of an ad view (not served): tells the view's
// listeners when the ad becomes viewable (event type 0) or stops being viewable (type 1).
package unnamed;

public class AdViewabilityTracker {
    private final AdViewManager adView;
    private boolean viewable;

    public AdViewabilityTracker(AdViewManager adView) {
        this.adView = adView;
    }

    public void update(boolean visible) {
        if (visible == viewable) return;
        viewable = visible;
        adView.dispatch(new SasEvent(visible ? 0 : 1));
    }
}
