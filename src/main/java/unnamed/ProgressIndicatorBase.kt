package unnamed

/**
 * Material's BaseProgressIndicator, with any indicator spec, under a shorter local name.
 */
typealias ProgressIndicatorBase = com.google.android.material.progressindicator.BaseProgressIndicator<*>
