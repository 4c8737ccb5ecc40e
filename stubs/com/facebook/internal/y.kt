// Stands in for the Facebook SDK's FetchedAppSettings (obfuscated): k is the suggested-events
// setting, l the restrictive-data setting, both raw JSON; n the rule-matching setting.
package com.facebook.internal

import org.json.JSONArray

class y(@JvmField val k: String?, @JvmField val l: String?, @JvmField val n: JSONArray?)
