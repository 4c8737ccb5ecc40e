/*
 * Identifies an ad config source by filename, defaulting to ads_config.json.
 */
package unnamed

data class Asset(val filename: String = "ads_config.json") : AdConfigSource()
