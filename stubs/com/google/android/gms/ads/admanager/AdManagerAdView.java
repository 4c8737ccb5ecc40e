// Stands in for Google Mobile Ads' AdManagerAdView: with no ad network to call, loadAd shows a
// plain placeholder of the first requested size and reports it loaded and seen.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Here the ID can be set again. The real view throws IllegalStateException once the ID is
     * already set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes;
    }

    public AdSize getAdSize() {
        return adSizes.length == 0 ? null : adSizes[0];
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) return;
        AdSize size = getAdSize();
        // Here a missing size or ad unit ID is reported to the listener as a load failure. The
        // real view throws IllegalStateException.
        if (size == null || adUnitId == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Ad size and ad unit ID must be set", "com.google.android.gms.ads"));
            });
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density), Gravity.CENTER));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
