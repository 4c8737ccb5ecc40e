// Stands in for Smart AdServer's ad event sink (not served).
package unnamed;

public interface AdEventSink {
}
