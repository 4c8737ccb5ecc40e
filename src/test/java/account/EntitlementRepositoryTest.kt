/*
 * Checks that EntitlementRepository turns raw entitlement strings into Entitlement values and
 * hands out a subscription id only for an entitlement held in the last state passed to
 * forwardState. The constructor lambda supplies the id, and a lambda that throws must give null
 * rather than an error.
 */
package account

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Entitlement
import unnamed.EntitlementRepository
import unnamed.EntitledState

@RunWith(RobolectricTestRunner::class)
class EntitlementRepositoryTest {

    @Test
    fun parseEntitlementsSkipsUnknownAndKeepsDuplicates() {
        val parsed = EntitlementRepository { "sub" }
            .parseEntitlements(listOf("no-ads", "paid-web-content", "gold", "no-ads", "paid-web-magazine"))
        assertEquals(
            listOf(Entitlement.NO_ADS, Entitlement.PAID_CONTENT, Entitlement.NO_ADS, Entitlement.PAID_MAGAZINE_CONTENT),
            parsed
        )
    }

    @Test
    fun subscriptionIdOnlyForAGrantedEntitlement() = runBlocking {
        val repository = EntitlementRepository { "sub-42" }
        assertNull(repository.fetchSubscriptionId(Entitlement.NO_ADS))

        // The empty FlowCollector discards what is emitted; the call matters only for the
        // entitlements the repository records from the state.
        repository.forwardState(FlowCollector {}, EntitledState(listOf(Entitlement.PAID_CONTENT)))
        assertNull(repository.fetchSubscriptionId(Entitlement.NO_ADS))
        assertEquals("sub-42", repository.fetchSubscriptionId(Entitlement.PAID_CONTENT))
    }

    @Test
    fun failingApiGivesNoSubscriptionId() = runBlocking {
        val repository = EntitlementRepository { error("offline") }
        repository.forwardState(FlowCollector {}, EntitledState(listOf(Entitlement.NO_ADS)))
        assertNull(repository.fetchSubscriptionId(Entitlement.NO_ADS))
    }
}
