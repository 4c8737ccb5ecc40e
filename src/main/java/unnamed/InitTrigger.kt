package unnamed

/**
 * Told when the [AdsLoader] has initialised its providers, then at each change of the user's consent.
 */
fun interface InitTrigger {
    fun onInitialised()
}
