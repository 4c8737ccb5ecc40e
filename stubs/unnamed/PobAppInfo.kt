// Stands in for PubMatic OpenWrap's POBApplicationInfo: the app's store address sent with bids.
package unnamed

import java.net.URL

class PobAppInfo {
    var url: URL? = null
}
