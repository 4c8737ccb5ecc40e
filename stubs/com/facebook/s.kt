// Stands in for the Facebook SDK's GraphRequest (obfuscated). The Graph API can't be reached from
// this build, so a request ends without an answer: its callback receives null.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class s(
    accessToken: AccessToken?,
    graphPath: String,
    parameters: Bundle?,
    httpMethod: x,
    private val callback: Callback?,
) {
    /** Sends the request and waits for it to end. */
    fun a() {
        callback?.onCompleted(null)
    }

    /** Sends the request on the SDK's executor. */
    fun d() {
        n.c().execute { a() }
    }

    fun interface Callback {
        /** [response] is the answer's JSON, null when the request failed. */
        fun onCompleted(response: JSONObject?)
    }
}
