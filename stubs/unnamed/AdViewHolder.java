// Stands in for Smart AdServer's expanded-ad holder (not served): the ad view an expand
// animation works on.
package unnamed;

public class AdViewHolder {
    public final AdViewManager host;

    public AdViewHolder(AdViewManager host) {
        this.host = host;
    }
}
