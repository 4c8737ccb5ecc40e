package unnamed

import androidx.fragment.app.FragmentActivity

/** A connector that prepares itself with the connect activity once the screen is built. */
interface Connector2 {
    suspend fun init(activity: FragmentActivity)
}
