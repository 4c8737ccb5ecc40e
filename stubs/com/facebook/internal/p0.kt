// Stands in for the Facebook SDK's Utility (obfuscated): g turns a JSON array into its strings.
package com.facebook.internal

import org.json.JSONArray

object p0 {
    @JvmStatic
    fun g(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }

    /** Whether data processing is restricted; the app sets no data processing options, so it isn't. */
    @JvmStatic
    fun z(): Boolean = false

    /** Runs [runnable] off the main thread, on the SDK's executor. */
    @JvmStatic
    fun N(runnable: Runnable) {
        com.facebook.n.c().execute(runnable)
    }

    /** A batch must hold requests. */
    @JvmStatic
    fun H(batch: com.facebook.v) {
        require(batch.requests.isNotEmpty()) { "Container cannot be empty" }
    }
}
