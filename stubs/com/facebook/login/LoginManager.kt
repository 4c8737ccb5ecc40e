// Stands in for the Facebook SDK's LoginManager (sign-in service, not built here). There is no
// Facebook app or account on this device, so every login ends cancelled, reported to the callback
// registered on the callback manager as the SDK's login activity would report it.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl

class LoginManager private constructor() {
    fun logIn(activityResultRegistryOwner: ActivityResultRegistryOwner, callbackManager: CallbackManager, permissions: Collection<String>) {
        Handler(Looper.getMainLooper()).post {
            callbackManager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        }
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra("access_token")
            when {
                resultCode == Activity.RESULT_OK && token != null -> callback.onSuccess(LoginResult(com.facebook.AccessToken(token)))
                else -> callback.onCancel()
            }
            true
        }
    }

    companion object {
        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
