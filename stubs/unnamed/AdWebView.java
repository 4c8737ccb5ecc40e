// Stands in for Smart AdServer's ad web view: registers the MRAID bridges (not served).
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    @SuppressLint("JavascriptInterface")
    public void registerInterface(Object bridge, String name) {
        addJavascriptInterface(bridge, name);
    }
}
