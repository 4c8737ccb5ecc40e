/*
 * Handles the asynchronous OkHttp result of one ad call, turning the JSON response body into an Ad
 * or into a failure for the listener. Both callbacks run under the AdCall object's monitor and
 * clear its activeCall when done, and canceled calls produce no callbacks. handleResponse reads
 * the body and requires an "ad" object or a "mediationAds" array. It builds the Ad from the "ad"
 * object, attaches mediation ads and root-level ids, reports the byte size and a result type, then
 * calls onAdLoaded. Parse, format and timeout errors each get their own reporter calls and end in
 * fail.
 */
package unnamed;

import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASInvalidFormatTypeException;
import com.smartadserver.android.library.exception.SASInvalidJSONException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.exception.SASVASTParsingException;
import com.smartadserver.android.library.util.SASConfiguration;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCallResponseHandler implements Callback {
    /**
     * Absolute wall-clock time in milliseconds; handleResponse turns it into the remaining time
     * handed to the native ad parser.
     */
    public final long deadline;
    /**
     * Format the requesting ad view expects; used only when reporting and describing a format
     * mismatch.
     */
    public final AdFormat format;
    public final AdListener2 listener;
    public final AdCall request;
    public final AdEventReporter reporter;

    public AdCallResponseHandler(AdCall request, AdListener2 listener, long deadline, AdEventReporter reporter, AdFormat format) {
        this.request = request;
        this.listener = listener;
        this.deadline = deadline;
        this.reporter = reporter;
        this.format = format;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        // Locking on the request keeps the clearing of activeCall ordered with the other callback
        // and with anything else that synchronizes on the same AdCall.
        synchronized (this.request) {
            // A canceled call is neither reported nor passed to the listener, but activeCall is
            // still cleared below.
            if (!call.isCanceled()) {
                if (e instanceof SocketTimeoutException) {
                    this.reporter.reportAdCallTimeout(e, null, null);
                } else {
                    this.reporter.reportAdCallError(e);
                }
                fail(e);
            }
            this.request.activeCall = null;
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // The lock is held for the whole of handleResponse, including any synchronous script
        // download it performs.
        synchronized (this.request) {
            handleResponse(call, response);
            this.request.activeCall = null;
        }
    }

    /**
     * Every exception path in handleResponse ends here; the two no-ad paths call onAdFailed
     * directly instead, without this log line.
     */
    public final void fail(Exception e) {
        InstanceFactory.getInstance().log("Ad call failed with exception: " + e.toString(), 4);
        this.listener.onAdFailed(e);
    }

    public final void handleResponse(Call call, Response response) throws IOException {
        try {
            // Returning here still runs the finally block, so the response is closed even for
            // canceled calls.
            if (call.isCanceled()) {
                return;
            }
            // Measured before the body is read and can be negative once the deadline has passed;
            // it is only passed on to parseNativeAd.
            long remainingTime = this.deadline - System.currentTimeMillis();
            ResponseBody body = response.body();
            String content;
            if (body != null) {
                // Reads the whole body into memory; an IOException here skips the inner catches
                // and reaches the outer one, which calls fail.
                content = body.string();
            } else {
                content = "";
            }
            try {
                String headerValue = "";
                // An empty or missing body counts as "no ad" rather than a parse error, and is
                // reported with size 0 and result 1.
                if (content.length() <= 0) {
                    InstanceFactory.getInstance().log("There is no ad to deliver on this placement. Please check tha ad request parameters (in the loadAd method) and the ad programming on the manage interface.", 3);
                    this.reporter.reportAdResponse(null, content.getBytes().length, 1);
                    this.listener.onAdFailed(new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters"));
                    return;
                }
                Ad ad = null;
                InstanceFactory.getInstance().logTagged("fk8", "onSuccess:\n" + content);
                InstanceFactory.getInstance().logTagged("fk8", "remainingTime:" + remainingTime);
                // Content that is not a JSON object throws JSONException, which the handler below
                // wraps as SASInvalidJSONException.
                JSONObject root = new JSONObject(content);
                JSONObject adJson = root.optJSONObject("ad");
                JSONArray mediationAdsJson = root.optJSONArray("mediationAds");
                if (adJson == null && mediationAdsJson == null) {
                    throw new JSONException("No Smart AdServer Ad or mediation ad in JSON");
                }
                AdFormat adFormat = AdFormat.UNKNOWN;
                if (adJson != null) {
                    // A missing formatType (-1) or an unknown code maps to UNKNOWN; responses with
                    // only mediation ads keep UNKNOWN too.
                    AdFormat parsedFormat = AdFormat.byFormatType.get(adJson.optInt("formatType", -1));
                    if (parsedFormat == null) {
                        parsedFormat = AdFormat.UNKNOWN;
                    }
                    adFormat = parsedFormat;
                }
                // optString yields "" for absent keys, which is why the checks below compare
                // against "".
                String html = adJson != null ? adJson.optString("html") : "";
                String scriptUrl = adJson != null ? adJson.optString("scriptUrl") : "";
                JSONObject nativeJson = adJson != null ? adJson.optJSONObject("native") : null;
                JSONObject keywordBiddingJson = adJson != null ? adJson.optJSONObject("keywordBidding") : null;
                if (adJson != null) {
                    if ("".equals(html) && "".equals(scriptUrl) && nativeJson == null && keywordBiddingJson == null) {
                        throw new JSONException("Ad does not contain one of the mandatory elements: 'html', 'scriptUrl', 'native' or 'keywordBidding'");
                    }
                    // Only one kind is built: keywordBidding wins over native, and native over a
                    // plain Ad; html and scriptUrl are still applied afterwards to whichever Ad
                    // was built.
                    if (keywordBiddingJson != null) {
                        BiddingAd biddingAd = new BiddingAd();
                        try {
                            // With mediation ads present, an invalid bidding ad leaves ad null,
                            // and a bare Ad is created later to carry the mediation list.
                            if (keywordBiddingJson.optString("bidderName", "").isEmpty()) {
                                throw new JSONException("Missing required bidderName in ad element");
                            }
                            ad = biddingAd;
                        } catch (JSONException e) {
                            // an invalid bidding ad is dropped when mediation ads can still be served
                            if (mediationAdsJson == null) {
                                throw e;
                            }
                        }
                    } else if (nativeJson != null) {
                        try {
                            // On failure with mediation ads present, ad stays null; otherwise a
                            // declared NATIVE format rethrows the JSON error, and any other format
                            // is treated as a format mismatch.
                            ad = AdJsonParser.parseNativeAd(nativeJson, remainingTime, this.reporter);
                        } catch (JSONException e) {
                            if (mediationAdsJson == null) {
                                if (adFormat == AdFormat.NATIVE) {
                                    throw e;
                                }
                                throw new SASInvalidFormatTypeException("The ad received has a " + adFormat + " format whereas " + this.format + " is expected by this ad view. Please check that your placement is correct and that your template is up to date.");
                            }
                        }
                    } else {
                        // Plain Ad for html or scriptUrl content.
                        ad = new Ad();
                    }
                    if (ad != null) {
                        ad.rawResponse = content;
                        // The configured base URL applies to inline html; a scriptUrl handled next
                        // overwrites both baseUrl and htmlContents.
                        if (!"".equals(html)) {
                            ad.baseUrl = SASConfiguration.getInstance().getBaseUrl();
                            ad.htmlContents = html;
                        }
                        if (!"".equals(scriptUrl)) {
                            try {
                                URL url = new URL(scriptUrl);
                                ad.scriptUrl = scriptUrl;
                                // receives the final URL of the script, if any
                                String[] resolvedUrl = new String[1];
                                // Downloads the script synchronously on this callback thread. The
                                // base URL comes from the resolved URL when one was reported, else
                                // from scriptUrl itself.
                                String htmlContents = ConnectorUtils.fetchContent(url, resolvedUrl);
                                String baseUrl = resolvedUrl[0] != null ? QueryBuilder.getBaseUrl(resolvedUrl[0]) : QueryBuilder.getBaseUrl(scriptUrl);
                                if (baseUrl == null) {
                                    throw new JSONException("Cannot get base URL for scriptUrl: " + scriptUrl);
                                }
                                if (htmlContents == null) {
                                    throw new JSONException("Cannot get HTML contents for scriptUrl: " + scriptUrl);
                                }
                                ad.baseUrl = baseUrl;
                                ad.htmlContents = htmlContents;
                            } catch (MalformedURLException ignored) {
                                // A malformed scriptUrl is turned into a JSONException so it
                                // follows the same invalid-JSON reporting path.
                                throw new JSONException("Invalid URL for scriptUrl: " + scriptUrl);
                            }
                        }
                        // Impression URLs already on the Ad are kept in front, e.g. existing "a"
                        // and new "b" become "a,b".
                        String previousImpUrls = ad.impressionUrls;
                        String impUrls = adJson.optString("impUrls", "");
                        if (previousImpUrls != null && previousImpUrls.length() > 0) {
                            impUrls = previousImpUrls + "," + impUrls;
                        }
                        ad.impressionUrls = impUrls;
                        ad.countClickUrl = adJson.optString("countClickUrl");
                        ad.impressionPixelInAdm = adJson.optInt("impressionPixelInADM", 0) == 1;
                        ad.closePosition = adJson.optInt("closePosition", 1);
                        // Seconds to milliseconds: 2.5 becomes 2500. An absent or negative value
                        // leaves duration unchanged.
                        double duration = adJson.optDouble("duration", -1.0d);
                        if (duration >= 0.0d) {
                            ad.duration = (int) (duration * 1000.0d);
                        }
                        try {
                            // getInt throws when the key is missing or not numeric, and
                            // insertionId then keeps its prior value; later fallbacks only run
                            // while it is negative.
                            ad.insertionId = adJson.getInt("insertionId");
                        } catch (JSONException ignored) {
                        }
                        String clickUrl = adJson.optString("clickUrl");
                        if (clickUrl.length() > 0) {
                            ad.setClickUrl(clickUrl);
                        }
                        try {
                            adJson.getJSONObject("bidding").getJSONObject("price");
                        } catch (JSONException ignored) {
                        }
                        try {
                            // Each dimension is optional; a missing or non-integer value leaves
                            // the field unchanged.
                            ad.portraitWidth = adJson.getInt("portraitWidth");
                        } catch (JSONException ignored) {
                        }
                        try {
                            ad.portraitHeight = adJson.getInt("portraitHeight");
                        } catch (JSONException ignored) {
                        }
                        try {
                            ad.landscapeWidth = adJson.getInt("landscapeWidth");
                        } catch (JSONException ignored) {
                        }
                        try {
                            ad.landscapeHeight = adJson.getInt("landscapeHeight");
                        } catch (JSONException ignored) {
                        }
                        // These flags are true only for the string "1"; closeOnClick defaults to
                        // true when the key is absent.
                        ad.displayInterstitialOnCurrentScreen = adJson.optString("displayInterstitialOnCurrentScreen").equals("1");
                        ad.closeOnClick = adJson.optString("closeOnClick", "1").equals("1");
                        // Seconds to milliseconds, e.g. 3 becomes 3000.
                        ad.closeAppearanceDelay = adJson.optInt("closeAppearanceDelay", 0) * 1000;
                        ad.closeAppearanceCountdown = adJson.optString("closeAppearanceCountdown").equals("1");
                        JSONObject extraParametersJson = adJson.optJSONObject("extraParameters");
                        if (extraParametersJson != null) {
                            HashMap extraParameters = AdJsonParser.toMap(extraParametersJson);
                            ad.extraParameters = extraParameters;
                            // Second source for insertionId. A missing key (null toString) or a
                            // non-numeric value is swallowed by the catch-all.
                            if (ad.insertionId < 0) {
                                try {
                                    ad.insertionId = Integer.parseInt(extraParameters.get("insertionId").toString());
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        AdAttribute[] attributes = AdJsonParser.parseAttributes(adJson);
                        if (attributes != null) {
                            // Attributes already on the Ad come first, followed by those parsed
                            // from adJson.
                            if (ad.attributes != null) {
                                ArrayList mergedAttributes = new ArrayList();
                                mergedAttributes.addAll(Arrays.asList(ad.attributes));
                                mergedAttributes.addAll(Arrays.asList(attributes));
                                attributes = (AdAttribute[]) mergedAttributes.toArray(new AdAttribute[0]);
                            }
                            ad.attributes = attributes;
                        }
                        ad.adData = AdJsonParser.parseAdData(adJson);
                        ad.swipeToClose = adJson.optString("swipeToClose", "0").equals("1");
                        String trackingScript = adJson.optString("trackingScript", "");
                        ad.trackingScript = trackingScript;
                        // An interstitial's inner ad gets the same tracking script as the outer
                        // one.
                        Ad innerAd = ((ad instanceof InterstitialAd) && ((InterstitialAd) ad).innerAd != null) ? ((InterstitialAd) ad).innerAd : null;
                        if (innerAd != null) {
                            innerAd.trackingScript = trackingScript;
                        }
                        // Seconds to milliseconds. An absent key (-1 gives -1000) or 0 falls back
                        // to 86400000 ms, one day; 600 becomes 600000.
                        int timeToLive = adJson.optInt("timeToLive", -1) * 1000;
                        ad.timeToLive = timeToLive <= 0 ? 86400000L : timeToLive;
                    }
                }
                // Mediation ads go on the built Ad, or on a bare Ad when the "ad" object was
                // absent or was dropped above.
                if (mediationAdsJson != null) {
                    if (ad == null) {
                        ad = new Ad();
                    }
                    ad.mediationAds = AdJsonParser.parseMediationAds(mediationAdsJson);
                }
                if (ad != null) {
                    // Root-level fields apply to every Ad, whichever branch created it.
                    ad.format = adFormat;
                    ad.inventoryId = root.optLong("inventoryId", 0L);
                    ad.adCallDate = root.optLong("adCallDate", -1L);
                    ad.networkId = root.optInt("networkId", 0);
                    ad.noAdUrl = root.optString("noAdUrl");
                }
                if (ad != null && ad.insertionId < 0) {
                    // Last source for insertionId. With no header, parsing "" throws
                    // NumberFormatException and insertionId stays as it was.
                    String header = response.headers().get("X-SMRT-I");
                    if (header != null) {
                        headerValue = header;
                    }
                    try {
                        ad.insertionId = Integer.parseInt(headerValue);
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (ad != null) {
                    InstanceFactory.getInstance().log("Ad call succeeded with response: ".concat(content), 2);
                    // Result type 1 without mediation ads and 3 with them; an "rtb" extra
                    // parameter forces 2, e.g. mediation present plus "rtb" gives 2.
                    int i = (ad.mediationAds == null || ad.mediationAds.length <= 0) ? 1 : 3;
                    HashMap extraParams = ad.extraParameters;
                    // an "rtb" extra parameter takes precedence over the mediation state
                    if (extraParams != null && extraParams.get("rtb") != null) {
                        i = 2;
                    }
                    this.reporter.reportAdResponse(ad, content.getBytes().length, AdTypeMapper.toResultType(i));
                    this.listener.onAdLoaded(ad);
                    return;
                }
                // Reached when no Ad object exists after the steps above; it is reported exactly
                // like an empty body.
                InstanceFactory.getInstance().log("There is no ad to deliver on this placement. Please check tha ad request parameters (in the loadAd method) and the ad programming on the manage interface.", 3);
                this.reporter.reportAdResponse(null, content.getBytes().length, 1);
                this.listener.onAdFailed(new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters"));
            } catch (SASAdTimeoutException e) {
                // A timeout raised during parsing or fetching is reported the same way onFailure
                // reports a socket timeout.
                this.reporter.reportAdCallTimeout(e, null, null);
                fail(e);
            } catch (JSONException e) {
                // The original JSON message is appended; the raw content goes to the reporter for
                // diagnosis.
                SASInvalidJSONException invalidJsonException = new SASInvalidJSONException("An error occurred when parsing JSON ad content. " + e.getMessage());
                this.reporter.reportAdResponse(null, content.getBytes().length, 6);
                this.reporter.reportResponseParseError(invalidJsonException, null, content);
                fail(invalidJsonException);
            } catch (SASInvalidFormatTypeException e) {
                // A format mismatch is reported with the expected format and the raw content, then
                // passed to the listener.
                this.reporter.reportAdResponse(null, content.getBytes().length, 6);
                this.reporter.reportInvalidResponseFormat(e, this.format, null, 6, content);
                fail(e);
            } catch (SASVASTParsingException e) {
                this.reporter.reportAdResponse(null, content.getBytes().length, 6);
                fail(e);
            }
        } catch (IOException | RuntimeException e) {
            // I/O and runtime failures reach the listener without any reporter call.
            fail(e);
        } finally {
            try {
                // Runs on every path, including cancellation and early returns; errors while
                // closing are ignored.
                response.close();
            } catch (Exception ignored) {
            }
        }
    }
}
