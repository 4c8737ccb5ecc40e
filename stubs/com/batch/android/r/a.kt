// Stands in for an obfuscated Batch SDK queued event: its creation time.
package com.batch.android.r

class a(@JvmField val time: Long)
