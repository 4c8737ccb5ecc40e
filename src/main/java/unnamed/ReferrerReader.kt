/*
 * Returns the activity's referrer URI, or null when the platform knows none.
 */
package unnamed

import android.app.Activity
import android.net.Uri

object ReferrerReader {
    @JvmStatic
    fun read(activity: Activity): Uri? = activity.referrer
}
