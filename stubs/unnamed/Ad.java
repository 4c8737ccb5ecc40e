// Stands in for Smart AdServer's ad element (SASAdElement, not served): what an ad call answered.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Ad implements AdResponse {
    public String rawResponse;
    public String baseUrl;
    public String htmlContents;
    public String scriptUrl;
    public String impressionUrls;
    public String countClickUrl;
    public String clickUrl;
    public boolean impressionPixelInAdm;
    public int closePosition;
    public int duration;
    public int insertionId = -1;
    public int portraitWidth;
    public int portraitHeight;
    public int landscapeWidth;
    public int landscapeHeight;
    public boolean displayInterstitialOnCurrentScreen;
    public boolean closeOnClick;
    public int closeAppearanceDelay;
    public boolean closeAppearanceCountdown;
    public HashMap extraParameters;
    public AdAttribute[] attributes;
    public HashMap<String, Object> adData;
    public boolean swipeToClose;
    public String trackingScript;
    public long timeToLive;
    public MediationAd[] mediationAds;
    public AdFormat format;
    public long inventoryId;
    public long adCallDate;
    public int networkId;
    public String noAdUrl;
    public boolean loggedAsPrimary;

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAdMarkup() {
        return htmlContents;
    }

    @Override
    public AdAsset asset() {
        return null;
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
