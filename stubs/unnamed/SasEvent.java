// Stands in for Smart AdServer's ad view event (not served): 0 viewable, 1 no longer viewable.
package unnamed;

public class SasEvent {
    public final int type;

    public SasEvent(int type) {
        this.type = type;
    }
}
