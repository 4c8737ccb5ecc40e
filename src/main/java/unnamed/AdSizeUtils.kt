package unnamed

import android.content.Context
import android.util.Size
import com.google.android.gms.ads.AdSize

object AdSizeUtils {
    /**
     * The size in pixels of the first of the ad's formats; an absent or unknown one gives an
     * anchored adaptive banner across the screen.
     */
    fun getSizeInPixels(context: Context, adFormat: String?): Size {
        val metrics = context.resources.displayMetrics
        val adSize = when (adFormat?.split(",")?.first()?.trim()) {
            "banner" -> AdSize.BANNER
            "full_banner" -> AdSize.FULL_BANNER
            "large_banner" -> AdSize.LARGE_BANNER
            "medium_rectangle" -> AdSize.MEDIUM_RECTANGLE
            "leaderboard" -> AdSize.LEADERBOARD
            else -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (metrics.widthPixels / metrics.density).toInt())
        }
        return Size((adSize.width * metrics.density).toInt(), (adSize.height * metrics.density).toInt())
    }

    /** Throws when GL reports an error after [op] (the 360-video renderer checks each GL call). */
    @JvmStatic
    fun checkGlError(op: String) {
        val error = android.opengl.GLES20.glGetError()
        if (error != android.opengl.GLES20.GL_NO_ERROR) {
            throw RuntimeException("$op: glError $error")
        }
    }

    /** The ad's size in dp (as [getSizeInPixels] gives it in pixels). */
    fun getAdSize(context: Context, adFormat: String?): Size {
        val density = context.resources.displayMetrics.density
        val pixels = getSizeInPixels(context, adFormat)
        return Size(Math.round(pixels.width / density), Math.round(pixels.height / density))
    }
}
