/*
 * Checks that a consent answer from the Sourcepoint CMP library, mapped by ConsentMapper, is
 * stored by ConsentManager in shared preferences. A new ConsentManager on the same preferences
 * reads the answer back. Accepting everything gives GRANTED, any other answer gives DENIED, and no
 * answer gives UNKNOWN. The stored record also filters which vendors and purposes are kept.
 */
package ads

import android.content.Context
import com.sourcepoint.cmplibrary.data.network.model.optimized.ConsentStatus
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConsentManager
import unnamed.ConsentMapper
import unnamed.ConsentState
import unnamed.awaitConsent

@RunWith(RobolectricTestRunner::class)
class CmpConsentTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cmp_test", Context.MODE_PRIVATE)
    private val date = LocalDateTime.of(2026, 1, 2, 3, 4)

    /**
     * Every answer has purposes "1" and "2", vendor 755 granted and vendor x1 refused; only the
     * all flag of ConsentStatus changes.
     */
    private fun answer(all: Boolean) = SPConsents(
        SPGDPRConsent(
            GDPRConsent(listOf("1", "2"), mapOf("755" to GDPRPurposeGrants(true), "x1" to GDPRPurposeGrants(false)), ConsentStatus(all))
        )
    )

    /**
     * Saves the mapped record, the Google consent, the accepted categories (empty when there is no
     * GDPR part) and the vendor ids together.
     */
    private fun save(manager: ConsentManager, consents: SPConsents) = manager.saveConsent(
        ConsentMapper.toRecord(consents, date),
        ConsentMapper.toGoogleConsent(consents),
        consents.gdpr?.consent?.acceptedCategories.orEmpty(),
        ConsentMapper.toVendorIds(consents)
    )

    @Test
    fun acceptingEverythingGrantsAndOutlivesTheProcess() {
        save(ConsentManager(prefs), answer(all = true))

        // A second manager on the same preferences file must see the saved answer, as a later
        // process would.
        val restored = ConsentManager(prefs)
        assertEquals(ConsentState.GRANTED, restored.status())
        assertEquals(ConsentState.GRANTED, restored.googleConsent.adStorage)
        assertEquals(date, restored.record.consentDate)
        // Only granted vendors with numeric ids and numeric purposes are kept in the record.
        assertEquals(listOf(755), restored.record.acceptedVendors)
        assertEquals(listOf(1, 2), restored.record.acceptedPurposes)
        // The consent continuation's signal leaves the saved answer as it is.
        runBlocking { restored.awaitConsent() }
        assertEquals(ConsentState.GRANTED, restored.status())
    }

    @Test
    fun anyOtherAnswerDeniesAndNoAnswerIsUnknown() {
        val manager = ConsentManager(prefs)
        assertEquals(ConsentState.UNKNOWN, manager.status())
        // An SPConsents with no GDPR part maps to an UNKNOWN record.
        assertEquals(ConsentState.UNKNOWN, ConsentMapper.toRecord(SPConsents(null), date).state)

        save(manager, answer(all = false))
        assertEquals(ConsentState.DENIED, manager.status())
        // After saving, status and the stored gdprConsent agree on DENIED.
        assertEquals(ConsentState.DENIED, manager.gdprConsent!!.state)
    }
}
