// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConfig
import com.sourcepoint.cmplibrary.SpConsentLib

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null
}

fun spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy {
    val builder = SpCmpBuilder().apply(block)
    SpConsentLib(
        checkNotNull(builder.activity) { "activity must be set" },
        checkNotNull(builder.spClient) { "spClient must be set" },
        checkNotNull(builder.spConfig) { "spConfig must be set" }
    )
}
