// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType {
    GDPR
}
