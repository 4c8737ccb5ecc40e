package unnamed

/**
 * A placement [alias] that rotates over [aliases] and takes its settings from [config], the
 * configuration of the first of them.
 */
class AdGroupConfig(val config: AdConfig, val alias: String, val aliases: List<String>) : AdConfig by config
