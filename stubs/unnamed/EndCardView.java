// Stands in for Smart AdServer's end card of a rewarded video: its web view and close button (not served).
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class EndCardView extends FrameLayout {
    private WebView webView;
    private final CloseButton closeButton;

    public EndCardView(Context context) {
        super(context);
        closeButton = new CloseButton(context);
        addView(closeButton);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
        addView(webView, 0);
    }

    public CloseButton getCloseButton() {
        return closeButton;
    }
}
