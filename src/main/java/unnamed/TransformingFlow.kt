package unnamed

import com.android.billingclient.api.Purchase
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The stored issues that the purchases of [upstream] unlock: those whose store product was
 * bought, read again at each new list of purchases. [kind] is the shrinker's selector (5 here).
 */
class TransformingFlow(
    kind: Int,
    upstream: Flow<List<Purchase>>,
    owner: PurchasedMagViewModel
) : Flow<List<IssueDataObject>> by (
    upstream
        .map { purchases -> owner.blissDB.issueStore.purchasedIssues(purchases.flatMap { it.products }.distinct()) }
        .flowOn(owner.blissDB.issueStore.dispatchers.io)
)
