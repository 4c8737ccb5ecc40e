// Stands in for Smart AdServer's SASAdPlacement (where an ad is asked for: site, page, format and
// keyword targeting), which the registry does not serve.
package com.smartadserver.android.library.model;

public final class SASAdPlacement {
    private final int siteId;
    private final String pageName;
    private final int formatId;
    private final String keywordTargeting;

    public SASAdPlacement(int siteId, String pageName, int formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageName = pageName;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }

}
