// Stands in for the Smart core SDK's ad response (SCSAdResponse, not served): what the remote
// logger reads from a loaded ad.
package unnamed;

import java.util.Map;

public interface AdResponse {
    AdAsset asset();

    Map<String, Object> extraParameters();

    String rawContent();

    /** Marks the response as logged by the primary SDK. */
    void prepareForLogging();
}
