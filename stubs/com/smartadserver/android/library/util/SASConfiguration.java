// Stands in for Smart AdServer's display SDK configuration (SASConfiguration), which the registry
// does not serve: one shared instance, configured once with the publisher's site id.
package com.smartadserver.android.library.util;

import android.content.Context;
import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration;

public final class SASConfiguration extends SCSConfiguration {
    private static final SASConfiguration INSTANCE = new SASConfiguration();

    private Integer siteId;
    private boolean primarySdk = true;

    private SASConfiguration() {
    }

    public static SASConfiguration getInstance() {
        return INSTANCE;
    }

    /** The configured site id; null until {@link #configure} succeeds. */
    public synchronized Integer getConfiguration() {
        return siteId;
    }

    public synchronized void configure(int siteId, Context context) throws ConfigurationException {
        if (siteId < 1) throw new ConfigurationException("Invalid site id: " + siteId);
        if (context == null) throw new ConfigurationException("No context");
        this.siteId = siteId;
    }

    public boolean getPrimarySdk() {
        return primarySdk;
    }

    public void setPrimarySdk(boolean primarySdk) {
        this.primarySdk = primarySdk;
    }
}
