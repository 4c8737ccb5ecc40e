package unnamed

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

/** Loads the picture of [picture] into [view], from its plain URL. */
fun loadImage(view: ImageView, picture: PictureSource) {
    val request = ImageRequest.Builder(view.context).data(picture.picUrl).target(view).build()
    Coil.imageLoader(view.context).enqueue(request)
}
