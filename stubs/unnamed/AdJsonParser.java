// Stands in for Smart AdServer's ad response parser (not served): reads the ad call's JSON into
// the stand-in ad elements.
package unnamed;

import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASInvalidFormatTypeException;
import com.smartadserver.android.library.exception.SASVASTParsingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonParser {
    private AdJsonParser() {
    }

    /** The native part of an ad call's ad: its values become the ad's data. */
    public static Ad parseNativeAd(JSONObject nativeJson, long remainingTime, AdEventReporter reporter) throws JSONException, SASAdTimeoutException, SASVASTParsingException {
        checkTime(remainingTime);
        Ad ad = new Ad();
        ad.adData = toMap(nativeJson);
        return ad;
    }

    /** A native ad call's answer: its ad must hold a "native" part unless mediation ads come with it. */
    public static AdResponse2 parseNativeAd(String body, long remainingTime, AdEventReporter reporter) throws JSONException, SASAdTimeoutException, SASVASTParsingException, SASInvalidFormatTypeException {
        checkTime(remainingTime);
        JSONObject root = new JSONObject(body);
        JSONObject adJson = root.optJSONObject("ad");
        JSONArray mediationAdsJson = root.optJSONArray("mediationAds");
        if (adJson == null && mediationAdsJson == null) {
            throw new JSONException("No native ad or mediation ad in JSON");
        }
        AdResponse2 response = new AdResponse2();
        response.rawResponse = body;
        if (adJson != null) {
            JSONObject nativeJson = adJson.optJSONObject("native");
            if (nativeJson == null && mediationAdsJson == null) {
                throw new SASInvalidFormatTypeException("The ad received is not a native ad.");
            }
            if (nativeJson != null) {
                response.nativeAsset = new AdAsset(nativeJson);
            }
            response.insertionId = adJson.optInt("insertionId", -1);
            JSONObject extraParametersJson = adJson.optJSONObject("extraParameters");
            if (extraParametersJson != null) {
                response.extraParameters = toMap(extraParametersJson);
            }
        }
        if (mediationAdsJson != null) {
            response.mediationAds = parseMediationAds(mediationAdsJson);
        }
        return response;
    }

    public static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    /** The ad's "attributes" object as name/value pairs; null when it has none. */
    public static AdAttribute[] parseAttributes(JSONObject adJson) {
        JSONObject attributesJson = adJson.optJSONObject("attributes");
        if (attributesJson == null) {
            return null;
        }
        ArrayList<AdAttribute> attributes = new ArrayList<>();
        Iterator<String> keys = attributesJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.add(new AdAttribute(key, attributesJson.optString(key)));
        }
        return attributes.toArray(new AdAttribute[0]);
    }

    /** The ad's "adData" object; null when it has none. */
    public static HashMap<String, Object> parseAdData(JSONObject adJson) throws JSONException {
        JSONObject data = adJson.optJSONObject("adData");
        return data == null ? null : toMap(data);
    }

    public static MediationAd[] parseMediationAds(JSONArray json) throws JSONException {
        MediationAd[] ads = new MediationAd[json.length()];
        for (int i = 0; i < json.length(); i++) {
            ads[i] = new MediationAd(json.getJSONObject(i));
        }
        return ads;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static void checkTime(long remainingTime) throws SASAdTimeoutException {
        if (remainingTime <= 0) {
            throw new SASAdTimeoutException("The ad call timed out before its answer was parsed.");
        }
    }
}
