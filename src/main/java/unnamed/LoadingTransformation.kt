package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import coil.size.Size
import coil.transform.Transformation

/** Dims a cover shown while the reader loads the pages. */
class LoadingTransformation : Transformation {
    override val cacheKey: String = LoadingTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = input.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawColor(Color.argb(128, 255, 255, 255))
        return output
    }
}
