// Stands in for the Outbrain SDK, which no registry here serves.
package com.outbrain.OBSDK.Entities;

public class OBRecommendation {
    private final String content;
    private final String sourceName;
    private final OBThumbnail thumbnail;
    private final boolean paid;
    private final OBDisclosure disclosure;
    private final String clickUrl;

    public OBRecommendation(String content, String sourceName, OBThumbnail thumbnail, boolean paid, OBDisclosure disclosure, String clickUrl) {
        this.content = content;
        this.sourceName = sourceName;
        this.thumbnail = thumbnail;
        this.paid = paid;
        this.disclosure = disclosure;
        this.clickUrl = clickUrl;
    }

    public String getContent() {
        return content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public OBThumbnail getThumbnail() {
        return thumbnail;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean shouldDisplayDisclosureIcon() {
        return disclosure != null;
    }

    public OBDisclosure getDisclosure() {
        return disclosure;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
