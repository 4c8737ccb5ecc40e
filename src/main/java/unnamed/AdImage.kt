package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.formats.NativeAd

internal class AdImage(drawable: BitmapDrawable?,
                       private val uri: String?) : NativeAd.Image() {

    private val drawable: Drawable? = drawable

    override fun getDrawable(): Drawable? {
        return drawable
    }

    /**
     * The drawable is used at its own size, with no scaling.
     */
    override fun getScale(): Double {
        return 1.0
    }

    /**
     * A new Uri is parsed from the stored string on every call, or Uri.EMPTY when there is none.
     */
    override fun getUri(): Uri {
        return if (uri != null) Uri.parse(uri) else Uri.EMPTY
    }
}
