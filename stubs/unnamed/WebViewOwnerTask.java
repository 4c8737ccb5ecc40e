// Stands in for Smart AdServer's task on the ad view that owns the web views (not served).
package unnamed;

public class WebViewOwnerTask {
    public AdViewManager owner;
}
