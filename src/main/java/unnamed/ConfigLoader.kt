package unnamed

import android.content.Context

/**
 * Holds the ad configurations read by [loadConfigs], keyed by placement alias.
 */
class ConfigLoader(val context: Context) {
    val configs: MutableMap<String, AdConfig> = LinkedHashMap()
}
