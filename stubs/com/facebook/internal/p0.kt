// Stands in for the Facebook SDK's Utility (obfuscated): g turns a JSON array into its strings.
package com.facebook.internal

import org.json.JSONArray

object p0 {
    @JvmStatic
    fun g(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }
}
