package unnamed

import android.widget.ImageView

/**
 * Loads the picture of [picture] into this view, the request set up by [configure] first.
 * [defaults] is the compiled call's mask of arguments left at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageView.loadImageAttachment(picture: PictureSource, configure: (ImageRequestBuilder) -> Any?, defaults: Int) {
    val builder = ImageRequestBuilder(context).data(picture.picUrl).target(this)
    configure(builder)
    ImageLoaders.loaderFor(context).enqueue(builder.build())
}
