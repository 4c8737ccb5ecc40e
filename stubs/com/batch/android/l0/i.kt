// Stands in for an obfuscated Batch SDK module: i reports a result that came back to it.
package com.batch.android.l0

import android.util.Log

class i {
    companion object {
        @JvmStatic
        fun i(result: com.batch.android.y0.e) {
            Log.d("Batch", "Result received: $result")
        }
    }
}
