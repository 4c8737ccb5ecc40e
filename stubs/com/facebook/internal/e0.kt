// Stands in for the Facebook SDK's shrunk lock-on-get task (obfuscated): computes the holder's
// value and then opens its latch, even when the computation fails.
package com.facebook.internal

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import unnamed.TaggedHolder

class e0(private val kind: Int, private val holder: TaggedHolder, private val callable: Callable<*>) : Callable<Any?> {
    override fun call(): Any? {
        try {
            holder.primary = callable.call()
        } finally {
            (holder.secondary as CountDownLatch).countDown()
        }
        return null
    }
}
