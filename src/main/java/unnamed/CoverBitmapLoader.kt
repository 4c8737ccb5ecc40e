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
        val imageLoader = ja1.O0(context)
        val request = yz3(context)
            .apply { c = imageUrl }.a()

        val result = k37.z(l38(imageLoader as p38, request, null)) as c04
        val drawable: Drawable? = result.a()
        // Null when there is no drawable or it is not a BitmapDrawable.
        return (drawable as? BitmapDrawable)?.bitmap
    }
}
