// Stands in for Smart AdServer's viewability measurement of one ad view (not served): whether the
// measured ad is viewable, as its renderer last heard.
package unnamed;

public class MeasuredAdSurface {
    public Object renderer;
    public boolean viewable;
}
