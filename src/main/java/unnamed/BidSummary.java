/*
 * Holds one bidder's result parsed from a JSON object and renders it as a one-line bracketed
 * summary. Every field is read with opt accessors, so missing keys give defaults instead of
 * exceptions.
 */
package unnamed;

import org.json.JSONObject;

public final class BidSummary {
    public String bidder;
    public String errorMessage;
    public int errorCode;
    public double bidValue;
    public int width;
    public int height;

    public static BidSummary fromJson(JSONObject object) {
        BidSummary summary = new BidSummary();
        summary.bidder = object.optString("bidder");
        int errorCode = object.optInt("errorCode");
        String errorMessage = object.optString("errorMessage");
        // The error fields are kept only for a positive code; for 0 or a negative code, errorCode
        // stays 0 and errorMessage stays null even when the JSON has a message.
        if (errorCode > 0) {
            summary.errorCode = errorCode;
            summary.errorMessage = errorMessage;
        }
        // optDouble yields NaN for an absent key, so a missing bid prints as NaN.
        summary.bidValue = object.optDouble("bidValue");
        summary.width = object.optInt("width");
        summary.height = object.optInt("height");
        return summary;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Summary: BidderName[");
        sb.append(this.bidder);
        sb.append("], BidValue[");
        sb.append(this.bidValue);
        sb.append("], Height[");
        sb.append(this.height);
        sb.append("], Width[");
        sb.append(this.width);
        sb.append("], ErrorMessage[");
        sb.append(this.errorMessage);
        sb.append("], ErrorCode[");
        return StringUtils.appendWithSuffix(sb, this.errorCode, "]");
    }
}
