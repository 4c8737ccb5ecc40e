// Stands in for a shrunk build's merged success listener (kept in the Facebook login package):
// kind 2 hands the app's update info to the update prompt rule.
package com.facebook.login

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.UpdateInfoHandler

class q(private val kind: Int, private val target: Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        if (kind == 2) (target as UpdateInfoHandler).onUpdateInfo(result as AppUpdateInfo)
    }
}
