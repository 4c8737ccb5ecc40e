// Stands in for the shrunk logger that TokenRefreshAction reports to (Timber's facade): the shrinker
// dropped the messages, so each call logs only its outcome.
package unnamed

import timber.log.Timber

object i3a {
    fun a() = Timber.d("fetched")

    fun d() = Timber.w("fetch failed")
}
