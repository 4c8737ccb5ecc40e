// Stands in for Google Mobile Ads' RewardItem, which the registry does not serve.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
