// Stands in for the Facebook SDK's merged feature callback (obfuscated); kind 0 would start the
// SDK's ANR watchdog, whose reports go to Facebook and which isn't rebuilt here.
package unnamed

class AnrFeatureCallback(private val kind: Int) : com.facebook.internal.s {
    override fun b(enabled: Boolean) {
        if (enabled && kind == 0) android.util.Log.d("AnrFeatureCallback", "ANR reports are not collected in this build")
    }
}
