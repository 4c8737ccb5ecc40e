// Stands in for the Open Measurement SDK's AdEvents of one ad session (not served).
package unnamed;

public class MeasurementAdEvents {
    public VideoAdProperties loadedProperties;

    /** The loaded event goes out once per session, as the OM SDK requires. */
    public void notifyLoaded(VideoAdProperties properties) {
        if (loadedProperties != null) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        loadedProperties = properties;
    }
}
