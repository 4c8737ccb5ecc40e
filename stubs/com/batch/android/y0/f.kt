// Stands in for an obfuscated Batch SDK listener: a receives the result.
package com.batch.android.y0

interface f {
    fun a(e: e)
}
