// Stands in for Smart AdServer's ad exposure: the visible share and whether the ad is on screen (not served).
package unnamed;

public class ExposureInfo {
    public final double share;
    public final boolean visible;

    public ExposureInfo(double share, boolean visible) {
        this.share = share;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExposureInfo && ((ExposureInfo) o).share == share && ((ExposureInfo) o).visible == visible;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(share) * 31 + Boolean.hashCode(visible);
    }
}
