// Stands in for Smart AdServer's SASLibraryInfo (the display SDK's version), which the registry
// does not serve.
package com.smartadserver.android.library.util;

public final class SASLibraryInfo {
    private static final SASLibraryInfo INSTANCE = new SASLibraryInfo();

    private SASLibraryInfo() {
    }

    public static SASLibraryInfo getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "7.0.0";
    }
}
