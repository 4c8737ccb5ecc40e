/*
 * An AdError whose constructor only passes the code and message to the parent.
 */
package unnamed;

import com.amazon.device.ads.AdError;

public final class DtbAdError extends AdError {
    public DtbAdError(AdError.ErrorCode code, String message) {
        super(code, message);
    }
}
