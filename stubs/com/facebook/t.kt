// Stands in for the Facebook SDK's GraphRequestAsyncTask (obfuscated): sends a batch's requests on
// an executor.
package com.facebook

import java.util.concurrent.Executor

class t(private val batch: v) {
    fun executeOnExecutor(executor: Executor) {
        executor.execute { batch.requests.forEach { it.a() } }
    }
}
