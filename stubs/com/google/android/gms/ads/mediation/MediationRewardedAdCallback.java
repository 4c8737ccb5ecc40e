// Stands in for Google Mobile Ads' mediation rewarded callback, which the registry does not serve.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
}
