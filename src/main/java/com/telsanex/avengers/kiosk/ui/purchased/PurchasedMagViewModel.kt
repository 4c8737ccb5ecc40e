/*
 * Holds the purchased-issues list, built by TransformingFlow from the billing repository's
 * purchases and exposed as LiveData. downloadRequests is a mutable LiveData whose values the
 * fragment passes on to start downloads.
 */
package com.telsanex.avengers.kiosk.ui.purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telsanex.data.model.magazine.IssueDataObject
import unnamed.BillingRepository
import unnamed.DataService
import unnamed.IssueHelper
import unnamed.TransformingFlow

class PurchasedMagViewModel(inAppHelper: BillingRepository, val blissDB: DataService, val issueHelper: IssueHelper) : ViewModel() {
    val purchasedIssues = TransformingFlow(5, inAppHelper.purchases, this).asLiveData()

    val downloadRequests = MutableLiveData<IssueDataObject>()
}
