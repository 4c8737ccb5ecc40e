/*
 * Loads the image at imageUrl through Coil's shared loader and returns its bitmap. The result is
 * null when there is no drawable or the drawable is not a BitmapDrawable.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class CoverBitmapLoader(
    private val context: Context,
    private val imageUrl: String
) {
    suspend fun load(): Bitmap? {
        val imageLoader = coil.Coil.imageLoader(context)
        val request = coil.request.ImageRequest.Builder(context)
            .apply { data(imageUrl) }.build()

        val result = imageLoader.execute(request)
        val drawable: Drawable? = result.drawable
        return (drawable as? BitmapDrawable)?.bitmap
    }
}
