// Stands in for Smart AdServer's mediation ad entry (not served): one third-party network to try.
package unnamed;

import org.json.JSONObject;

public class MediationAd {
    public final JSONObject json;

    public MediationAd(JSONObject json) {
        this.json = json;
    }
}
