// Stands in for Google Mobile Ads' OnUserEarnedRewardListener, which the registry does not serve.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
