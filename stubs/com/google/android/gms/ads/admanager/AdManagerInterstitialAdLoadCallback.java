// Stands in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback, which the registry does
// not serve.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
