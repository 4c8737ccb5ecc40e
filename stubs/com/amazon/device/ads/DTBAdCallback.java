// Stands in for Amazon Publisher Services (APS), which no registry here serves.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
