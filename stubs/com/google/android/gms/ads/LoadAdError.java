// Stands in for Google Mobile Ads' LoadAdError, which the registry does not serve.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
