/*
 * Ad user values that PrerollConfig parcels, with booleans as ints.
 */
package com.telsanex.youpub.ads

data class PrerollUserData(
    val isPremium: Boolean,
    val uuid: String?,
    val isConsentGranted: Boolean
)
