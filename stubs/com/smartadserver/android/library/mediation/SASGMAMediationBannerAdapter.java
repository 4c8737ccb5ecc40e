// Stands in for Smart AdServer's Google Mobile Ads mediation adapter (Banner), which the registry does not serve;
// requests name it only to key its extras.
package com.smartadserver.android.library.mediation;

public class SASGMAMediationBannerAdapter {
    public com.google.android.gms.ads.mediation.MediationBannerAdCallback mediationBannerAdCallback;
}
