// Stands in for Google Mobile Ads' RewardedAdLoadCallback, which the registry does not serve.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
