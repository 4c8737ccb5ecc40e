package unnamed

import android.app.Activity

/**
 * Made lazily by the consent screen for [activity]; the screen never reads it.
 */
class ReferrerFallback(@Suppress("UNUSED_PARAMETER") activity: Activity)
