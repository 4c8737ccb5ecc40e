/*
 * Play Core's AppUpdateOptions, which choose an update type such as flexible or immediate.
 */
package unnamed

typealias UpdateOptions = com.google.android.play.core.appupdate.AppUpdateOptions
