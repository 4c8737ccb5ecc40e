// Stands in for the Outbrain SDK, which no registry here serves.
package com.outbrain.OBSDK.Entities;

public class OBDisclosure {
    private final String clickUrl;

    public OBDisclosure(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
