package unnamed

/**
 * Told when the [AdsLoader] has initialised its providers.
 */
fun interface InitTrigger {
    fun onInitialised()
}
