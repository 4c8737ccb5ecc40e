// Stands in for Smart AdServer's task that reports the ad view's size to MRAID (not served).
package unnamed;

public class SizeTask {
    public AdViewManager adView;
}
