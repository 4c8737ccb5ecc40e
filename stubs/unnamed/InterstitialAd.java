// Stands in for Smart AdServer's interstitial/video ad element (not served): an ad with its media
// and, for a wrapper, the ad inside it.
package unnamed;

public class InterstitialAd extends Ad {
    public Ad innerAd;
    public AdAsset mediaAsset;

    @Override
    public AdAsset asset() {
        return mediaAsset;
    }
}
