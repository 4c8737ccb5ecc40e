// Stands in for the Outbrain SDK, which no registry here serves. The stand-in asks no server, so
// the request's page URL, widget index and widget id go nowhere.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    public OBRequest(String url, int widgetIndex, String widgetId) {
    }
}
