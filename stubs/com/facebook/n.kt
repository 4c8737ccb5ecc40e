// Stands in for the Facebook SDK's FacebookSdk (obfuscated): the SDK's background executor.
package com.facebook

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object n {
    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun c(): Executor = executor
}
