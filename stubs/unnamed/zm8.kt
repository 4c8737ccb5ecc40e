// Stands in for an ad SDK's ad controller; this stand-in loads no ad.
package unnamed

import android.content.Context

class zm8(
    @Suppress("UNUSED_PARAMETER") holder: MultiTypeHolder,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") settings: gi8,
) : pk8() {
    private val listeners = mutableListOf<an8>()

    override fun c(): Boolean = false

    override fun f(listener: an8) {
        listeners.add(listener)
    }
}
