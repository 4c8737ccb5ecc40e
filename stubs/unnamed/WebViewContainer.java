// Stands in for Smart AdServer's web view container of an ad view (not served).
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewContainer extends FrameLayout {
    public final WebView innerWebView;
    public boolean released;

    public WebViewContainer(Context context) {
        super(context);
        innerWebView = new WebView(context);
        addView(innerWebView);
    }

    public void cleanUp() {
        removeAllViews();
    }
}
