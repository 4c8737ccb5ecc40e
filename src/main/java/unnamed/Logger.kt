package unnamed

import timber.log.Timber

/** Timber's debug log, whose messages the shrinker removed: the arguments alone are logged. */
object Logger {
    fun log(vararg args: Any?) = Timber.d(args.contentDeepToString())
}
