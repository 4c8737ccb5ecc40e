// Stands in for Google Mobile Ads' Meta Audience Network mediation adapter, which the registry does
// not serve: with no mediation to run, it only states its version and the SDK version it is built
// for (Audience Network 5.8.0).
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.VersionInfo;

public class FacebookMediationAdapter {
    public VersionInfo getVersionInfo() {
        return new VersionInfo(5, 8, 0);
    }

    public VersionInfo getSdkVersionInfo() {
        return new VersionInfo(5, 8, 0);
    }
}
