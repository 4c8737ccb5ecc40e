// Stands in for the Facebook SDK's FetchedAppSettings (obfuscated): k is the suggested-events
// setting, l the restrictive-data setting, both raw JSON.
package com.facebook.internal

class y(@JvmField val k: String?, @JvmField val l: String?)
