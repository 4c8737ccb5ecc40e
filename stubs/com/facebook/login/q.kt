// Stands in for a shrunk build's merged success listener (kept in the Facebook login package):
// kind 2 hands the app's update info to the update prompt rule.
package com.facebook.login

import com.google.android.gms.tasks.OnSuccessListener

class q(private val kind: Int, private val target: Any?) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        if (kind == 2) (target as (Any?) -> Any?).invoke(result)
    }
}
