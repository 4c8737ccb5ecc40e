// Stands in for the Facebook SDK's FeatureManager.Callback (obfuscated): b hears whether a
// feature is on.
package com.facebook.internal

interface s {
    fun b(enabled: Boolean)
}
