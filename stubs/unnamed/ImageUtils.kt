// Stands in for the Coil utility holder whose bitmap config table CacheEntry2 touches.
package unnamed

import android.graphics.Bitmap

object ImageUtils {
    val bitmapConfigs: Array<Bitmap.Config> = Bitmap.Config.values()
}
