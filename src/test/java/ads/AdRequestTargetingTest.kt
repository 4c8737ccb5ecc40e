/*
 * Checks the helpers that fill an AdManagerAdRequest's custom targeting. addCustomTargeting strips
 * characters from keys and values, addCmpTargeting sets cmp from a consent reader, and
 * addPageTargeting fills position, page category, environment, version and page hit id. The last
 * three of those come from the global AdsSdk loader. buildRequest turns the builder into a
 * request, and the tests read its customTargeting bundle back.
 */
package ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdNetworkAdapter
import unnamed.AdsEnvironment
import unnamed.AdsLoader
import unnamed.AdsSdk
import unnamed.ConfigLoader
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.Content
import unnamed.DefaultAdSlot
import unnamed.InterstitialLoader
import unnamed.addCmpTargeting
import unnamed.addCustomTargeting
import unnamed.addPageTargeting
import unnamed.buildRequest

@RunWith(RobolectricTestRunner::class)
class AdRequestTargetingTest {

    /**
     * A ConsentManager whose GDPR consent carries the given state, with UNKNOWN as its second
     * state and empty lists.
     */
    private fun consent(state: ConsentState) = ConsentManager().apply {
        gdprConsent = Consent(state, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
    }

    @Test
    fun targetingIsCleanedAndCmpIsTrueOnlyWithGrantedConsent() {
        // Three readers are used: granted, denied, and no reader at all.
        val targeting = listOf(consent(ConsentState.GRANTED), consent(ConsentState.DENIED), null).map { reader ->
            val builder = AdManagerAdRequest.Builder()
            addCustomTargeting(builder, "my key!", "my (page)")
            addCustomTargeting(builder, "tag", "a=b,c")
            addCmpTargeting(builder, reader)
            buildRequest(builder).customTargeting
        }
        // "my key!" loses its space and "!" to become "mykey"; "my (page)" loses its parentheses
        // and comes back wrapped in double quotes.
        assertEquals("\"my page\"", targeting[0].getString("mykey"))
        // In "a=b,c" the equals sign and the comma are removed, leaving "abc".
        assertEquals("abc", targeting[0].getString("tag"))
        // Only the granted reader yields "true"; a denied reader and a null reader both give
        // "false".
        assertEquals(listOf("true", "false", "false"), targeting.map { it.getString("cmp") })
    }

    @Test
    fun pageTargetingNamesPositionCategoryAndTheLoader() {
        val context = RuntimeEnvironment.getApplication()
        // With the SDK marked uninitialised, page targeting throws IllegalStateException even when
        // no slot is given.
        AdsSdk.isInitialized = false
        assertThrows(IllegalStateException::class.java) {
            addPageTargeting(AdManagerAdRequest.Builder(), "/1/site/app/android/home/top", null)
        }
        // runBlocking supplies the coroutine scope the loader takes as an argument. Installing it
        // in AdsSdk lets page targeting read environment, version and hit id from it.
        AdsSdk.adsLoader = runBlocking {
            AdsLoader(
                context, emptyArray<AdNetworkAdapter>(), Content("{}"), "https://example.com", null, false, false, "7.2",
                AdsEnvironment.RECETTE, null, "cam_hit", false, this, ConfigLoader(context), InterstitialLoader(), null
            )
        }
        AdsSdk.isInitialized = true
        val builder = AdManagerAdRequest.Builder()
        addPageTargeting(builder, "/1/site/app/android/home/top", DefaultAdSlot("news"))
        val targeting = buildRequest(builder).customTargeting
        // Position comes out as "home", the segment before the last in the ad unit path. RECETTE
        // becomes "recette", and version and pageHitId are the strings given to the loader.
        assertEquals(
            mapOf("position" to "home", "pageCategory" to "news", "env" to "recette", "version" to "7.2", "pageHitId" to "cam_hit"),
            listOf("position", "pageCategory", "env", "version", "pageHitId").associateWith { targeting.getString(it) }
        )
    }
}
