// Stands in for the Facebook SDK's FacebookSdk (obfuscated): the SDK's background executor.
package com.facebook

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object n {
    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun c(): Executor = executor

    /** The app's Facebook application id; this build's manifest declares none. */
    @JvmStatic
    fun b(): String? = null

    /** Set when the legacy token upgrade feature is on. */
    @JvmField
    var l = false

    /** Set when the feature that ignores an app switch to a logged-out app is on. */
    @JvmField
    var m = false

    /** Set when the app-switch bypass feature is on. */
    @JvmField
    var n = false
}
