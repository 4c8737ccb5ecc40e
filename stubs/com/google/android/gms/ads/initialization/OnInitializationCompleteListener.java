// Stands in for Google Mobile Ads' OnInitializationCompleteListener, which the registry does not serve.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
