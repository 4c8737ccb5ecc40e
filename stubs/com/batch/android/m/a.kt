// Stands in for an obfuscated Batch SDK map helper: orders entries by their keys' text.
package com.batch.android.m

object a {
    @JvmStatic
    fun b(first: Map.Entry<*, *>, second: Map.Entry<*, *>) = first.key.toString().compareTo(second.key.toString())
}
