// Stands in for Google Mobile Ads' mediation banner callback, which the registry does not serve.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
}
