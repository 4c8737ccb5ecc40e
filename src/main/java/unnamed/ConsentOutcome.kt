package unnamed

/**
 * The action that closed the consent form, handed back in ConsentHelper.Result.
 */
enum class ConsentOutcome {
    SUBSCRIBE,
    SAVE_AND_EXIT
}
