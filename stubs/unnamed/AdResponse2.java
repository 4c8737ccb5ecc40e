// Stands in for Smart AdServer's native ad element (SASNativeAdElement, not served).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdResponse2 implements AdResponse {
    public int insertionId = -1;
    public MediationAd[] mediationAds;
    public HashMap extraParameters;
    public AdAsset nativeAsset;
    public String rawResponse;
    public boolean loggedAsPrimary;

    @Override
    public AdAsset asset() {
        return nativeAsset;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> extraParameters() {
        return extraParameters;
    }

    @Override
    public String rawContent() {
        return rawResponse;
    }

    @Override
    public void prepareForLogging() {
        loggedAsPrimary = true;
    }
}
