// Stands in for the Outbrain SDK, which no registry here serves. With no
// recommendation server to ask, every fetch answers, on the main thread, with no recommendations.
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Viewability.OBFrameLayout;
import java.util.ArrayList;

public final class Outbrain {
    private static String partnerKey;

    private Outbrain() {
    }

    public static void register(Context context, String key) throws OutbrainException {
        if (key == null || key.isEmpty()) throw new OutbrainException("partner key must be set");
        partnerKey = key;
    }

    public static boolean SDKInitialized() {
        return partnerKey != null;
    }

    /** Test mode and test bids change nothing here: the stand-in never bids. */
    public static void setTestMode(boolean testMode) {
    }

    public static void testRTB(boolean testRTB) {
    }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!SDKInitialized()) {
                listener.onOutbrainRecommendationsFailure(new OutbrainException("Outbrain SDK is not registered"));
            } else {
                listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(new ArrayList<>()));
            }
        });
    }

    /** Viewability is reported to Outbrain's servers, which the stand-in has none of. */
    public static void configureViewabilityPerListingFor(OBFrameLayout frame, OBRecommendation recommendation) {
    }

    /** The page a recommendation leads to. */
    public static String getUrl(OBRecommendation recommendation) {
        return recommendation.getClickUrl();
    }

    public static String getOutbrainAboutURL() {
        return "https://www.outbrain.com/what-is/";
    }
}
