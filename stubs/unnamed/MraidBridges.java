// Stands in for Smart AdServer's MRAID bridges of an ad view (not served).
package unnamed;

public class MraidBridges {
    public AdViewManager adView;
    public Object bridge;
    public Object sensor;
    public Object video;
}
