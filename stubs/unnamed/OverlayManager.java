// Stands in for Smart AdServer's overlay manager of an ad view (not served).
package unnamed;

public class OverlayManager {
    public ResizeHelper resizeHelper;
}
