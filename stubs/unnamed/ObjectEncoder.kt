// Stands in for firebase-encoders' ObjectEncoder as the Crashlytics report encoders (ThrowableEncoder) implement it.
package unnamed

import java.io.IOException

interface ObjectEncoder {
    @Throws(IOException::class)
    fun encode(obj: Any?, obj2: Any?)
}
