package unnamed

import java.security.MessageDigest

/**
 * The id Google Mobile Ads knows a test device by: the MD5 of its Android id, in hex.
 */
fun String.toTestDeviceId(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
