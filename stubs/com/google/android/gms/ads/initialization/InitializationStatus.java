// Stands in for Google Mobile Ads' InitializationStatus, which the registry does not serve.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
