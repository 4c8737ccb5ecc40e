/*
 * Play Core's AppUpdateInfo: whether an app update is available, with its details.
 */
package unnamed

typealias UpdateInfo = com.google.android.play.core.appupdate.AppUpdateInfo
