// Stands in for Smart AdServer's exposure listener (not served).
package unnamed;

public interface ExposureListener {
    void onExposureChange(ExposureInfo exposure);
}
