package unnamed

object CampaignDefaults {
    /** Campaign parameters of a visit with no known origin. */
    const val FALLBACK = "?utm_medium=(none)&utm_source=(direct)"
}
