// Stands in for Amazon Publisher Services (APS), which no registry here serves. With no bid server
// to ask, a request that has sizes answers on the main thread that no bid was made.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdRequest {
    private final Map<String, String> customTargets = new HashMap<>();
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private Handler handler;

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(DTBAdCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onFailure(new AdError(sizes.isEmpty() ? "no ad size set" : "no bid")));
    }

    public void stop() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
