package unnamed

import com.telsanex.caminteresse.R

/**
 * Makes a screen's lazily built value; kind picks the screen. 15 and 16: the settings and splash
 * screens' page contexts, from [SwitchedProvider]; 28: the Google connector's button.
 */
class LazyInitializer(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15, 16 -> SwitchedProvider(target, kind)()
        28 -> (target as GoogleSignInConnector).activity.layoutInflater.inflate(R.layout.pmc_view_google_connector, null, false)
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /** The one-tap screen's default lazy value, which nothing reads. */
        val DEFAULT = LazyInitializer(null, -1)
    }
}
