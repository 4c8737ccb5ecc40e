// Stands in for Google Mobile Ads' AdSize (sizes in dp), which the registry does not serve.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A strip across the width, about a sixth as high, within 50-90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }

    /** Inline banners may be as high as they are wide, up to the screen height. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.min(width, screenHeightDp(context)));
    }

    /** An interscroller fills the screen height. */
    public static AdSize getCurrentOrientationInterscrollerAdSize(Context context, int width) {
        return new AdSize(width, screenHeightDp(context));
    }

    private static int screenHeightDp(Context context) {
        return context.getResources().getConfiguration().screenHeightDp;
    }
}
