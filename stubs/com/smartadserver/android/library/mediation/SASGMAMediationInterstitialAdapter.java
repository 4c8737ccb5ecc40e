// Stands in for Smart AdServer's Google Mobile Ads mediation adapter (Interstitial), which the registry does not serve;
// requests name it only to key its extras.
package com.smartadserver.android.library.mediation;

public class SASGMAMediationInterstitialAdapter {
    public com.google.android.gms.ads.mediation.MediationInterstitialAdCallback mediationInterstitialAdCallback;
}
