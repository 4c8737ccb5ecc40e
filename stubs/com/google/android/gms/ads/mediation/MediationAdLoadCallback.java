// Stands in for Google Mobile Ads' mediation load callback, which the registry does not serve.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(com.google.android.gms.ads.AdError adError);
}
