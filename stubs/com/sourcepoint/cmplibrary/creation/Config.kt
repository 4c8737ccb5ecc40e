// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.SpConfig
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType

class SpConfigDataBuilder {
    var accountId: Int = 0
    var propertyId: Int = 0
    var propertyName: String = ""
    var campaignsEnv: CampaignsEnv = CampaignsEnv.PUBLIC
    private val campaigns = mutableListOf<CampaignType>()

    operator fun CampaignType.unaryPlus() {
        campaigns.add(this)
    }

    fun build(): SpConfig = SpConfig(accountId, propertyId, propertyName, campaignsEnv, campaigns.toList())
}

fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()
