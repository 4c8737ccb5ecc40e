// Stands in for the Outbrain SDK, which no registry here serves.
package com.outbrain.OBSDK.Entities;

public class OBThumbnail {
    private final int width;
    private final int height;
    private final String url;

    public OBThumbnail(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
