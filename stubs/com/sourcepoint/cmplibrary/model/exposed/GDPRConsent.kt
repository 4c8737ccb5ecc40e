// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.data.network.model.optimized.ConsentStatus

/**
 * The user's GDPR answer: the purposes (categories) accepted, each vendor's grant, and whether
 * everything was accepted.
 */
class GDPRConsent(
    val acceptedCategories: List<String>?,
    val grants: Map<String, GDPRPurposeGrants>,
    val consentStatus: ConsentStatus?
)
