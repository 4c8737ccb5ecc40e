// Stands in for an obfuscated Batch SDK file helper: orders files by name.
package com.batch.android.e

import java.io.File

object d0 {
    @JvmStatic
    fun b(first: File, second: File) = first.name.compareTo(second.name)
}
