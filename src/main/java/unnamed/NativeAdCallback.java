/*
 * OkHttp callback for a native ad request. onResponse and onFailure both lock the loader and clear
 * loader.pendingCall afterwards, whatever the outcome. handleResponse reads the body and parses it
 * with AdJsonParser against the time left before deadline. It then reports the result to the
 * tracker and tells the listener onAdLoaded or onAdFailed. A cancelled call gets no listener
 * callback, and handleResponse closes the response on every path.
 */
package unnamed;

import android.content.Context;

import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASException;
import com.smartadserver.android.library.exception.SASInvalidFormatTypeException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.exception.SASVASTParsingException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

public final class NativeAdCallback implements Callback {
   public final NativeAdLoader loader;
   public final NativeAdListener listener;
   public final long deadline;
   public final AdEventReporter tracker;

   public NativeAdCallback(NativeAdLoader loader, Context context, NativeAdListener listener, long deadline, AdEventReporter tracker) {
      this.loader = loader;
      this.listener = listener;
      this.deadline = deadline;
      this.tracker = tracker;
   }

   /**
    * Shared failure path: logs the exception at level 4 and passes it to listener.onAdFailed.
    */
   public final void notifyFailure(Exception e) {
      InstanceFactory.getInstance().log("Ad call failed with exception:" + e.toString(), 4);
      listener.onAdFailed(e);
   }

   public final void handleResponse(Call call, Response response) throws IOException {
      AdEventReporter tracker = this.tracker;
      String body = null;
      try {
         // A cancelled call is dropped without notice, but the finally block still closes the
         // response.
         if (call.isCanceled()) {
            return;
         }
         try {
            // This is zero or negative once the deadline has passed; a deadline 3000 ms ahead
            // gives 3000. A timeout the parser raises is handled in the SASAdTimeoutException
            // branch.
            long remainingTime = deadline - System.currentTimeMillis();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
               body = responseBody.string();
            } else {
               // A missing body is treated as empty, which leads to the no-ad path below.
               body = "";
            }

            AdResponse2 adResponse;
            if (body.length() > 0) {
               InstanceFactory.getInstance().logTagged("hk8", "onSuccess:\n".concat(body));
               InstanceFactory.getInstance().logTagged("hk8", "remainingTime:" + remainingTime);
               adResponse = AdJsonParser.parseNativeAd(body, remainingTime, tracker);
               if (adResponse.insertionId < 0) {
                  // fall back to the id sent in the response header
                  String header = response.headers().get("X-SMRT-I");
                  try {
                     // A missing header hands parseInt a null, and a non-numeric one fails as
                     // well. Both throw NumberFormatException, which is swallowed, so the negative
                     // id stays.
                     adResponse.insertionId = Integer.parseInt(header);
                  } catch (NumberFormatException ignored) {
                  }
               }
            } else {
               adResponse = null;
            }

            if (adResponse != null) {
               InstanceFactory.getInstance().log("Ad call succeeded with response: ".concat(body), 2);
               MediationAd[] mediationAds = adResponse.mediationAds;
               // The type is 3 when mediation ads are present and 1 otherwise. It becomes 2
               // whenever extraParameters holds an rtb entry, so mediation ads plus rtb gives 2.
               int responseType = mediationAds != null && mediationAds.length > 0 ? 3 : 1;
               HashMap extraParameters = adResponse.extraParameters;
               if (extraParameters != null && extraParameters.get("rtb") != null) {
                  responseType = 2;
               }
               // The response is reported before the listener sees the ad, and reportAdLoaded runs
               // only after onAdLoaded returns.
               tracker.reportAdResponse(adResponse, body.getBytes().length, AdTypeMapper.toResultType(responseType));
               listener.onAdLoaded(adResponse);
               tracker.reportAdLoaded(adResponse);
               return;
            }

            // An empty body lands here with a size of 0 and result 1. The listener is called
            // directly rather than through notifyFailure, so the level-4 failure log is skipped.
            InstanceFactory.getInstance().log("There is no native ad to deliver on this placement. Please check the ad request parameters (in the loadAd method) and the ad programming on the manage interface.", 3);
            tracker.reportAdResponse(null, body.getBytes().length, 1);
            listener.onAdFailed(new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters"));
         } catch (SASAdTimeoutException e) {
            tracker.reportAdCallTimeout(e, null, AdFormat.NATIVE);
            notifyFailure(e);
         } catch (JSONException e) {
            // JSON errors are rewrapped as SASException carrying the parser's message and reported
            // along with the raw body and result code 6.
            SASException exception = new SASException("The ad received is not a native ad. Check that your placement is correct and that your template is up to date. Error message: "
                    + e.getMessage());
            tracker.reportAdResponse(null, body.getBytes().length, 6);
            tracker.reportResponseParseError(exception, AdFormat.NATIVE, body);
            notifyFailure(exception);
         } catch (SASVASTParsingException e) {
            tracker.reportAdResponse(null, body.getBytes().length, 6);
            notifyFailure(e);
         } catch (SASInvalidFormatTypeException e) {
            tracker.reportAdResponse(null, body.getBytes().length, 6);
            this.tracker.reportInvalidResponseFormat(e, AdFormat.NATIVE, null, 6, body);
            notifyFailure(e);
         }
      } finally {
         try {
            response.close();
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final void onFailure(Call call, IOException e) {
      // The loader lock serialises this with onResponse. pendingCall is cleared even for a
      // cancelled call, which is otherwise not reported.
      synchronized (loader) {
         if (!call.isCanceled()) {
            // Socket timeouts are reported as call timeouts with no format; every other
            // IOException is reported as a call error.
            if (e instanceof SocketTimeoutException) {
               tracker.reportAdCallTimeout(e, null, null);
            } else {
               tracker.reportAdCallError(e);
            }
            notifyFailure(e);
         }
         loader.pendingCall = null;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) throws IOException {
      synchronized (loader) {
         try {
            handleResponse(call, response);
         } catch (Exception e) {
            if (!call.isCanceled()) {
               notifyFailure(e);
            }
         } finally {
            loader.pendingCall = null;
         }
      }
   }
}
