// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.data.network.model.optimized

class ConsentStatus(val consentedAll: Boolean?)
