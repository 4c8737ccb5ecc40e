// Stands in for the Facebook SDK's CallbackManager (sign-in service, not built here): hands the
// result of a login activity to the callback registered for it.
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}
