/*
 * Adapts an APS banner ad to the Google Mobile Ads mediation banner interface. loadAd reads the
 * mediation extras and rejects any adapter version other than "2.0". It then fails on a cached
 * failed bid, renders a cached ad, or starts a fresh request through BannerRequestHelper, passing
 * this object as the listener. When onAdLoaded runs, it wraps the ad view to the requested size
 * and reports success, which yields the MediationBannerAdCallback that the click, open and close
 * methods forward to. Every callback catches RuntimeException and logs it through ApsAnalytics
 * instead of letting it escape.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdUtil;
import com.amazon.device.ads.DTBCacheData;
import com.amazon.device.ads.DTBExpectedSizeProvider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import java.util.HashSet;

public final class ApsAdMobBannerLoader implements MediationBannerAd, ApsAdListener, DTBExpectedSizeProvider {
    public final MediationBannerAdConfiguration adConfiguration;
    public final MediationAdLoadCallback loadCallback;
    /**
     * Wrapped ad view set by onAdLoaded and returned by getView; it is null until then.
     */
    public ViewGroup adView;
    /**
     * Copied from the configuration in loadAd and read by onAdLoaded, so loadAd must run first or
     * onAdLoaded throws and only logs.
     */
    public AdSize adSize;
    /**
     * Set from loadCallback.onSuccess in onAdLoaded; while it is null, the click, open and close
     * forwards throw NullPointerException, which their catch blocks log.
     */
    public MediationBannerAdCallback adCallback;
    /**
     * Filled through the DTBExpectedSizeProvider setters and passed with adSize to the view
     * wrapper; both stay 0 until set.
     */
    public int expectedHeight = 0;
    public int expectedWidth = 0;
    /**
     * Static, so it is shared by every loader instance and handed to BannerRequestHelper.requestAd
     * on each uncached load.
     */
    public static final HashSet pendingRequests = new HashSet();

    public ApsAdMobBannerLoader(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = callback;
    }

    @Override
    public int getExpectedHeight() {
        return this.expectedHeight;
    }

    @Override
    public int getExpectedWidth() {
        return this.expectedWidth;
    }

    @Override
    public View getView() {
        return this.adView;
    }

    @Override
    public void onAdClicked(ApsAd ad) {
        try {
            this.adCallback.reportAdClicked();
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute onAdClicked method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
        }
    }

    @Override
    public void onAdClosed(ApsAd ad) {
        try {
            this.adCallback.onAdClosed();
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute onAdClosed method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
        }
    }

    @Override
    public void onAdError(ApsAd ad) {
    }

    @Override
    public void onAdFailedToLoad(ApsAd ad) {
        try {
            // With no loadCallback the failure is dropped and nothing else is reported.
            if (this.loadCallback != null) {
                this.loadCallback.onFailure(new AdError(3, "Custom banner ad failed to load", "com.amazon.device.ads"));
            }
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute onAdFailed method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
        }
    }

    @Override
    public void onAdLoaded(ApsAd ad) {
        try {
            View view = ad.getAdView();
            int adWidth = this.adSize.getWidth();
            int adHeight = this.adSize.getHeight();
            int expWidth = this.expectedWidth;
            int expHeight = this.expectedHeight;
            // The wrapper gets both the requested mediation size and the expected size; if the
            // setters never ran, the expected width and height are passed as 0.
            this.adView = DTBAdUtil.getAdViewWrapper(view, adWidth, adHeight, expWidth, expHeight);
            if (this.loadCallback != null) {
                // onSuccess hands this object to the mediation layer as the banner and returns the
                // callback later used to report clicks, opens and closes.
                this.adCallback = (MediationBannerAdCallback) this.loadCallback.onSuccess(this);
            }
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute onAdLoaded method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
        }
    }

    @Override
    public void onAdOpen(ApsAd ad) {
        try {
            this.adCallback.onAdOpened();
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute onAdOpen method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
        }
    }

    @Override
    public void onImpressionFired(ApsAd ad) {
    }

    @Override
    public void onVideoCompleted(ApsAd ad) {
    }

    @Override
    public void setExpectedHeight(int height) {
        this.expectedHeight = height;
    }

    @Override
    public void setExpectedWidth(int width) {
        this.expectedWidth = width;
    }

    /**
     * Every path ends in onFailure, a cached render, or a fresh request; no RuntimeException
     * escapes, because the catch block turns it into onFailure.
     */
    public final void loadAd(final BidRequest bidRequest, final String requestTag) {
        String failureMessage;
        DTBCacheData cacheData;
        BannerRequestHelper requestHelper = new BannerRequestHelper();
        try {
            final DispatchWrapper dispatchWrapper = new DispatchWrapper(this.loadCallback, 18);
            Bundle bundle = this.adConfiguration.getMediationExtras();
            this.adSize = this.adConfiguration.getAdSize();
            Context context = this.adConfiguration.getContext();
            MediationBannerAdConfiguration mediationBannerAdConfiguration = this.adConfiguration;
            // The server-side "parameter" value, or null when the configuration has no server
            // parameters.
            String serverParameter = mediationBannerAdConfiguration.getServerParameters() != null ? mediationBannerAdConfiguration.getServerParameters().getString("parameter") : null;
            // A missing key and any value other than exactly "2.0" both fail here; for example
            // "1.0" fails, and so does a null entry, because getString replaces it with the
            // default "1.0".
            if (!bundle.containsKey("amazon_custom_event_adapter_version") || !bundle.getString("amazon_custom_event_adapter_version", "1.0").equals("2.0")) {
                ApsAnalytics.logEvent(4, 2, "Please upgrade to APS API since we don't support migration through DTB API", null);
                this.loadCallback.onFailure(new AdError(3, "Please upgrade to APS API since we don't support migration through DTB API", "com.amazon.device.ads"));
                return;
            }
            String requestId = bundle.getString("amazon_custom_event_request_id");
            // Looks up the bid cached under the request id; with no entry the code falls through
            // to a fresh request.
            if ((cacheData = AdRegistration.getAdMobCache(requestId)) != null) {
                // A cached failed bid ends the load with onFailure and sends no new request.
                if (cacheData.isBidRequestFailed()) {
                    failureMessage = "Fail to load custom banner ad in loadAd because previous bid requests failure";
                    ApsLog.debug("s", failureMessage);
                    this.loadCallback.onFailure(new AdError(3, failureMessage, "com.amazon.device.ads"));
                    return;
                }
                ApsAd cachedAd = (ApsAd) cacheData.getAdResponse();
                // A cache entry that is neither failed nor holding an ad response also falls
                // through to the fresh request below.
                if (cachedAd != null) {
                    requestHelper.renderCachedAd(cachedAd, context, dispatchWrapper, serverParameter, requestId, this);
                    return;
                }
            }
            requestHelper.requestAd(context, dispatchWrapper, bundle, serverParameter, pendingRequests, this, bidRequest, requestTag);
            return;
        } catch (RuntimeException runtimeException) {
            ApsAnalytics.logEvent(1, 1, "Fail to execute loadAd method during runtime in APSAdMobBannerCustomEventLoader class", runtimeException);
            this.loadCallback.onFailure(new AdError(3, "Fail to load custom banner ad in loadAd", "com.amazon.device.ads"));
        }
    }

}
