package unnamed

import java.security.MessageDigest

/** The [algorithm] digest of [text]'s UTF-8 bytes, in lower-case hex. */
fun hash(algorithm: String, text: String): String =
    MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
