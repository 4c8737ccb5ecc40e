package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The issue screen's arguments: the id ("magazine") and the name of its title ("brand"),
 * as the issue deep link gives them.
 */
class MagFragmentArgs(val magazine: String, val brand: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagFragmentArgs =
            MagFragmentArgs(bundle.getString("magazine")!!, bundle.getString("brand"))
    }
}
