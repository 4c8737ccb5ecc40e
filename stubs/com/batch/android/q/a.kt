// Stands in for an obfuscated Batch SDK event queue helper: orders queued events oldest first.
package com.batch.android.q

object a {
    @JvmStatic
    fun b(first: com.batch.android.r.a, second: com.batch.android.r.a) = first.time.compareTo(second.time)
}
