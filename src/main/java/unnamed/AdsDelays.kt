package unnamed

object AdsDelays {
    /** The wait before an ad emission when its condition holds, in milliseconds. */
    const val DELAY = 1_000L
}
