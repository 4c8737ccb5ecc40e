// Stands in for the Facebook SDK's FeatureManager.Feature (obfuscated): the features the app's
// code asks about.
package com.facebook.internal

enum class u {
    CrashReport,
    ErrorReport,
    AnrReport,
    CrashShield,
    ThreadCheck,
}
