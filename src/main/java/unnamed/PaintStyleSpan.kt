/*
 * Applies a Compose DrawStyle to the TextPaint of the text it spans, so the text is drawn filled
 * or outlined. Fill sets only the fill style, while a Stroke sets stroke style, width, miter
 * limit, join and cap. Any other DrawStyle, or a null paint, leaves the paint as it was.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle

class PaintStyleSpan(
        val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            val drawStyle = style
            val fill = Fill
            when (drawStyle) {
                // Fill is matched by equality, not by type.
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
                            // Joins outside the three known values fall back to MITER, and caps
                            // outside the three known values fall back to BUTT below.
                            paint.`strokeJoin` = when {
                                join == StrokeJoin.Miter -> Paint.Join.MITER
                                join == StrokeJoin.Round -> Paint.Join.ROUND
                                join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                                else -> Paint.Join.MITER
                            }
                            val cap = drawStyle.cap
                            paint.`strokeCap` = when {
                                cap == StrokeCap.Butt -> Paint.Cap.BUTT
                                cap == StrokeCap.Round -> Paint.Cap.ROUND
                                cap == StrokeCap.Square -> Paint.Cap.SQUARE
                                else -> Paint.Cap.BUTT
                            }
                            // The path effect is cleared on every stroke, so one left on the paint
                            // by earlier drawing is not reused.
                            paint.`pathEffect` = null
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
