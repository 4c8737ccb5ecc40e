/*
 * Gives Coil's shared ImageLoader for a context, through Coil.imageLoader.
 */
package unnamed

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    fun loaderFor(context: Context): ImageLoader = Coil.imageLoader(context)
}
