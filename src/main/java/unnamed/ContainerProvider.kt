package unnamed

import android.view.ViewGroup

/**
 * Hands out the view group an ad is placed in.
 */
interface ContainerProvider {
    fun getContainer(): ViewGroup
}
