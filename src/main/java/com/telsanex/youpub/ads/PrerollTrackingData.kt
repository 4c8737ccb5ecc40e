/*
 * Ad tracking values that PrerollConfig parcels in field order.
 */
package com.telsanex.youpub.ads

data class PrerollTrackingData(
    val pageHitID: String?,
    val pmVisibility: String,
    val contentUrl: String?
)
