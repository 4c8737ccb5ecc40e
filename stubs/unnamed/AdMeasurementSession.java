// Stands in for the Smart AdServer SDK's Open Measurement session holder (the OM SDK is not served).
package unnamed;

public class AdMeasurementSession {
    /** Null until the session has started. */
    public MeasurementAdEvents adEvents;
}
