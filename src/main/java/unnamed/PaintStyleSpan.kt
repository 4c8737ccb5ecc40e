package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Applies a fill or stroke draw style to the text paint. Any other style leaves the paint
 * untouched.
 */
class PaintStyleSpan(
        val style: AdRequestUtils
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            val drawStyle = style
            val fill = Fill.INSTANCE
            when (drawStyle) {
                // Fill is matched by equality against the shared instance, not by type.
                fill -> {
                    paint.`style` = Paint.Style.FILL
                }
                else -> {
                    when (drawStyle) {
                        is Stroke -> {
                            paint.`style` = Paint.Style.STROKE
                            paint.`strokeWidth` = drawStyle.width
                            paint.`strokeMiter` = drawStyle.miter
                            val join = drawStyle.join
                            // An unrecognised join value falls back to MITER, and an unrecognised
                            // cap value falls back to BUTT.
                            paint.`strokeJoin` = when {
                                AdsSdk.isStrokeJoin(join, 0) -> Paint.Join.MITER
                                AdsSdk.isStrokeJoin(join, 1) -> Paint.Join.ROUND
                                AdsSdk.isStrokeJoin(join, 2) -> Paint.Join.BEVEL
                                else -> Paint.Join.MITER
                            }
                            val cap = drawStyle.cap
                            paint.`strokeCap` = when {
                                NavigationHelper.isStrokeCap(cap, 0) -> Paint.Cap.BUTT
                                NavigationHelper.isStrokeCap(cap, 1) -> Paint.Cap.ROUND
                                NavigationHelper.isStrokeCap(cap, 2) -> Paint.Cap.SQUARE
                                else -> Paint.Cap.BUTT
                            }
                            // Clears any path effect already on the paint, so only the values set
                            // here shape the stroke.
                            paint.`pathEffect` = null
                        }
                    }
                }
            }
        }
    }

}
