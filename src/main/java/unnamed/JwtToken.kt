package unnamed

import com.auth0.android.jwt.JWT
import java.time.Instant

/**
 * Base class to handle JWT.
 *
 * JWT are a base64 representation of JSON Objects (header, payload, signature)
 * that can be easily decoded. We expect such tokens with a "exp" field.
 * Example: eyJhbGciOiJIUzI1...
 */
open class JwtToken(val token: String) : TokenHolder {
    // null when the token can't be decoded or has no "exp" field
    val expiresAt: Instant? = parseJwt()?.expiresAt?.toInstant()

    /**
     * Any decode failure yields null instead of throwing; every call parses the token again.
     */
    fun parseJwt(): JWT? = runCatching { JWT(token) }.getOrNull()
}
