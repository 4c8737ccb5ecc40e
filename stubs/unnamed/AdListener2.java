// Stands in for Smart AdServer's ad call listener (not served).
package unnamed;

public interface AdListener2 {
    void onAdLoaded(Ad ad);

    void onAdFailed(Exception e);
}
