/*
 * Holds one shared log tag, built by WorkManager's Logger with its prefix.
 */
package unnamed

import androidx.work.Logger

public object ConstraintTags {
    @JvmField
    public val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
