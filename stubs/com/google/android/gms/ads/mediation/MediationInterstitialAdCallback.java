// Stands in for Google Mobile Ads' mediation interstitial callback, which the registry does not serve.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback {
    void onAdFailedToShow(AdError adError);

    void onAdOpened();

    void reportAdClicked();

    void reportAdImpression();
}
