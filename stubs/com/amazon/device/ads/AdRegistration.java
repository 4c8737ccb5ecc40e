// Stands in for Amazon Publisher Services (APS), which no registry here serves. With no bid
// server to reach, registration only records the app key; the logging, testing and MRAID settings
// change nothing here.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static String appKey;

    private AdRegistration() {
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static void getInstance(String key, Context context) {
        appKey = key;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }

    public static void enableLogging(boolean enabled) {
    }

    public static void enableTesting(boolean enabled) {
    }
}
