// Stands in for a Smart ad's media or native asset (not served): its JSON description.
package unnamed;

import org.json.JSONObject;

public class AdAsset {
    public final JSONObject json;

    public AdAsset(JSONObject json) {
        this.json = json;
    }
}
