/*
 * Play Core's AppUpdateManager, which checks for in-app updates and starts them.
 */
package unnamed

typealias UpdateHandler = com.google.android.play.core.appupdate.AppUpdateManager
