// Stands in for the Facebook SDK's merged file-name filter (obfuscated): kind 2 keeps the
// exception-analysis reports, kind 4 the error reports.
package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

class n0(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = when (kind) {
        2 -> name.matches(Regex("^analysis_log_[0-9]+\\.json$"))
        4 -> name.matches(Regex("^error_log_[0-9]+\\.json$"))
        else -> false
    }
}
