/*
 * Builds JWT strings from a fixed header and a given JSON payload, and checks that JwtToken reads
 * expiresAt from the exp claim as epoch seconds. It expects null when the claim is missing or the
 * string can't be decoded.
 */
package account

import java.time.Instant
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.JwtToken

@RunWith(RobolectricTestRunner::class)
class JwtTokenTest {

    private fun jwt(payload: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        // Header and payload are URL-safe Base64 without padding and joined by dots; the third
        // segment is fixed text that none of these checks depend on.
        return enc.encodeToString("""{"alg":"HS256"}""".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + ".c2ln"
    }

    @Test
    fun expiryComesFromTheExpClaim() {
        assertEquals(Instant.ofEpochSecond(1_900_000_000), JwtToken(jwt("""{"exp":1900000000}""")).expiresAt)
        assertNull(JwtToken(jwt("""{"sub":"u1"}""")).expiresAt)
    }

    @Test
    fun undecodableTokenHasNoExpiry() {
        val token = JwtToken("not-a-jwt")
        assertNull(token.parseJwt())
        assertNull(token.expiresAt)
    }
}
