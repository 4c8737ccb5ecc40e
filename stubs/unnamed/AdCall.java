// Stands in for Smart AdServer's ad call manager (not served): the call under way.
package unnamed;

import okhttp3.Call;

public class AdCall {
    public Call activeCall;
}
