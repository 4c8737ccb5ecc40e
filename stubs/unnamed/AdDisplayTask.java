// Stands in for Smart AdServer's task that renders a loaded ad element in its view (not served).
package unnamed;

public class AdDisplayTask {
    public AdViewManager adView;
    public AdRequest request;
    public Object listener;
}
