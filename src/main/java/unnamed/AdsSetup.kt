package unnamed

import android.app.Application

/**
 * Sets the app's ads going at start: the manager applies the brand's and the user's consent
 * state and starts loading.
 */
class AdsSetup(application: Application, advertProvider: AdsModule) {
    init {
        (advertProvider as AdsManager).updateState()
    }
}
