package unnamed

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The update prompt rule (kind 21): when the store has an update, at most once per
 * [UpdateChecker.updateIntervalMillis], the flexible update flow is started on the activity that
 * [UpdateChecker.refActivity] holds, and the time is kept in the preferences.
 */
class UpdateInfoHandler(private val kind: Int, private val prefs: SharedPreferences, private val manager: UpdateClient) {

    fun onUpdateInfo(info: AppUpdateInfo) {
        if (kind != 21 || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
        val now = System.currentTimeMillis()
        if (now - prefs.getLong(KEY_LAST_PROMPT, 0L) < UpdateChecker.updateIntervalMillis) return
        val activity = UpdateChecker.refActivity.get() as Activity? ?: return
        if (!info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) return
        prefs.edit().putLong(KEY_LAST_PROMPT, now).apply()
        val updateManager = AppUpdateManagerFactory.create(manager.context)
        UpdateChecker.updateManager = updateManager
        updateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_UPDATE)
    }

    private companion object {
        const val KEY_LAST_PROMPT = "in_app_update_last_prompt"
        const val REQUEST_UPDATE = 501
    }
}
