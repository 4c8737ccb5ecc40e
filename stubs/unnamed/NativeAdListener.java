// Stands in for Smart AdServer's native ad call listener (not served).
package unnamed;

public interface NativeAdListener {
    void onAdLoaded(AdResponse2 ad);

    void onAdFailed(Exception e);
}
