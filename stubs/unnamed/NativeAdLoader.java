// Stands in for Smart AdServer's native ad manager (not served): the call under way.
package unnamed;

import okhttp3.Call;

public class NativeAdLoader {
    public Call pendingCall;
}
