// Stands in for androidx.webkit's WebViewAssetLoader.PathHandler, the handler a NavigationRoute holds.
package unnamed

import androidx.webkit.WebViewAssetLoader

interface RouteDispatcher : WebViewAssetLoader.PathHandler
