// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType

class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val campaignsEnv: CampaignsEnv,
    val campaigns: List<CampaignType>
)
