// Stands in for the Facebook SDK's FacebookActivity (sign-in service, not built here): there is no
// Facebook account on this device, so the login it hosts ends cancelled.
package com.facebook

import android.app.Activity
import android.os.Bundle

class FacebookActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
