// Stands in for Smart AdServer's listener of ad view events (not served).
package unnamed;

public interface SasEventListener {
    void onEvent(SasEvent event);
}
