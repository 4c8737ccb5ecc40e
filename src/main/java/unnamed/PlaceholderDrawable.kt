/*
 * Draws a loading placeholder: on each draw the rounded background fills the current bounds, then
 * the icon's bounds are recomputed and it is drawn on top. Alpha reaches both the paint and the
 * icon, but a color filter reaches only the background.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A placeholder: a [backgroundColor] rectangle with rounded corners of [cornerRadius] px, and
 * [icon] centred on it, its side [iconRatio] of the shorter side of the bounds.
 */
class PlaceholderDrawable(
    context: Context,
    backgroundColor: Int,
    private val icon: Drawable,
    private val iconRatio: Float,
    private val cornerRadius: Float,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // backgroundColor is a color resource id, resolved once at construction.
        color = ContextCompat.getColor(context, backgroundColor)
    }

    override fun draw(canvas: Canvas) {
        val area = bounds
        canvas.drawRoundRect(RectF(area), cornerRadius, cornerRadius, paint)
        // With bounds 0,0–200,100 and ratio 0.5, side is 50 and the centre (100, 50) gives left
        // 75, top 25.
        val side = (minOf(area.width(), area.height()) * iconRatio).toInt()
        val left = area.centerX() - side / 2
        val top = area.centerY() - side / 2
        icon.setBounds(left, top, left + side, top + side)
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
